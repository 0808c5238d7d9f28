package com.quavenor.instrument.confirmation

/** A trailing option was bought for more than the balance holds: the [amount] asked for. */
class TrailingAmountExceededException(private val amount: String) :
    IllegalStateException("The trailing option's amount exceeds the balance: $amount") {

    /** The amount asked for, as shown to the user. */
    fun amount(): String = amount
}
