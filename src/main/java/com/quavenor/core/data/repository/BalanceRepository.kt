package com.quavenor.core.data.repository

/** The user's balances ([repository.BalanceRepository]) under the name these callers import. */
typealias BalanceRepository = repository.BalanceRepository
