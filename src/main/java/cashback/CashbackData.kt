package cashback

/** The user's cashback, under the name this package's users give it. */
typealias CashbackData = app.cashback.data.CashbackData
