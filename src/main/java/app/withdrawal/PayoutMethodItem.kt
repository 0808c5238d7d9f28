package app.withdrawal

/** The row of one withdrawal method, as [withdrawlist.PayoutMethodItem]. */
typealias PayoutMethodItem = withdrawlist.PayoutMethodItem
