package balancecalc

/** Works out the sums shown for the user's balances; the balances menu is given one but calls none of it yet. */
interface BalanceCalculator
