package balance

/** The balances' calculator under the name the deal confirmation's balance block imports: [balancecalc.BalanceCalculator]. */
typealias BalanceCalculator = balancecalc.BalanceCalculator
