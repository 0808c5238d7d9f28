package v4

import cashoutmodels.CashoutMethod

/** The cashbox that [CashboxRepository] serves: the methods the user can cash out to. */
data class Cashbox(
    val cashoutMethods: List<CashoutMethod>,
)
