package com.quavenor.withdraw.selection

/** The amount typed in for a payout: its [text] as shown and the [amount] read from it (0 until a number is typed). */
data class WithdrawAmount(
    val amount: Double = 0.0,
    val text: String = "",
) {
    fun value(): Double = amount
}
