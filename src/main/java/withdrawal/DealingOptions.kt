package withdrawal

/** What the user chose on the withdrawal screen besides the method: the cashbox method's id and the amount typed in (null while none is). */
data class DealingOptions(
    val methodId: Long,
    val amount: Double?,
)
