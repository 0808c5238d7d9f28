package com.quavenor.deposit_bonus.data.models

import java.io.Serializable

/** An amount together with the code of its currency, as the bonus service sends it. */
data class ValueWithCurrency(
    val value: Double,
    val currency: String,
) : Serializable {
    fun amount(): Double = value
}
