package custodial

/** One row of the custodial history sheet: the charge's date and its amount, both formatted. */
data class CustodialHistoryState(
    val date: String,
    val amount: String,
)
