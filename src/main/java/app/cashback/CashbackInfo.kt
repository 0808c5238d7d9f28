package app.cashback

/** The cashback as the deposit screens read it: the same as [cashbackmodel.CashbackInfo]. */
typealias CashbackInfo = cashbackmodel.CashbackInfo
