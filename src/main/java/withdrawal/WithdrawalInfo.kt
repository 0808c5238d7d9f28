package withdrawal

/** What the withdrawal screen shows under the amount: [WithdrawalInfo], or [NoWithdrawalInfo]. */
sealed interface WithdrawalInfoState

/**
 * The amount's check: [message] (the limits the amount breaks, or a generic error), the amount as
 * text, the limits' description (null when the method names none) and, for crypto payouts, the
 * network [fee].
 */
data class WithdrawalInfo(
    val message: String,
    val amount: String,
    val limits: CharSequence?,
    val fee: WithdrawalFee?,
) : WithdrawalInfoState

/** The fee line of a crypto payout: the amount as text and the description of the fee. */
data class WithdrawalFee(
    val amount: String,
    val description: String,
)

/**
 * The amount with its fee, as it will be paid out: [amount] typed in, [total] with the fee, in
 * [currency] (its code), of the fast payout when [isFast].
 */
data class WithdrawalAmountInfo(
    val methodId: Long,
    val amount: Double,
    val total: Double,
    val currency: String,
    val cryptoCurrency: String?,
    val isFast: Boolean,
) : WithdrawalInfoState

/** Nothing to show under the amount. */
object NoWithdrawalInfo : WithdrawalInfoState
