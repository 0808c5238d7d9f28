package balances

/** What a balance's history is asked for with, under the name the funds screen's callbacks use: [funds.HistoryRequest]. */
typealias BalanceSource = funds.HistoryRequest
