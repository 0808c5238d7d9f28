package app.cashback

/** The cashback screens' router ([cashbackrouter.CashbackRouter]), under the name the cashback callbacks import. */
typealias CashbackRouter = cashbackrouter.CashbackRouter
