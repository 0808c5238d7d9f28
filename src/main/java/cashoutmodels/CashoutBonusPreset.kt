package cashoutmodels

/** One bonus the user may pick with a cash-out deposit: its [id] and bonus [percent]. */
data class CashoutBonusPreset(
    val id: Long,
    val percent: Int,
)
