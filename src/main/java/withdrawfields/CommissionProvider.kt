package withdrawfields

/** Works out what a payout comes to once its commission is taken. */
class CommissionProvider {
    /** [amount] less [commission] (none when null), and never below 0. */
    fun netAmount(amount: Double, commission: Double?): Double = (amount - (commission ?: 0.0)).coerceAtLeast(0.0)
}
