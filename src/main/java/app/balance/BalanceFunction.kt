package app.balance

/** [com.quavenor.multi_balance.common.domain.BalanceFunction] under the name these callers import: the same interface. */
typealias BalanceFunction = com.quavenor.multi_balance.common.domain.BalanceFunction
