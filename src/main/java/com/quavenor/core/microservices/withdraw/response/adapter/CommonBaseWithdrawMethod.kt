package com.quavenor.core.microservices.withdraw.response.adapter

import com.quavenor.core.microservices.withdraw.response.UvRestrictionId

/** A payout method of the withdraw cashbox, as the method list shows it. */
abstract class CommonBaseWithdrawMethod(
    /** The name of the method's icon among the app's images. */
    val iconName: String,
    private val name: String,
    /** The most that may be paid out with this method, when the method has a limit. */
    val amountLimit: CommonAmountLimit?,
    val processingTime: CommonProcessingTime,
    private val disabled: Boolean,
    /** The user-verification restrictions that hold the method back; null when the server sends none. */
    val restrictions: List<UvRestrictionId>? = null
) {
    fun getName(): String = name

    /** Whether the method may not be chosen now (shown dimmed). */
    fun isDisabled(): Boolean = disabled

    /** The same as [isDisabled], for the callers that read it as a property. */
    @get:JvmName("disabledValue")
    val isDisabled: Boolean get() = disabled

    /** The same as [restrictions], for the callers that ask for it as a call. */
    fun restrictions(): List<UvRestrictionId>? = restrictions
}

/** A limit of a payout method: [amount] in the balance's currency. */
data class CommonAmountLimit(val amount: Double)

/** A method of the cashbox. */
class CommonWithdrawMethod(
    iconName: String,
    name: String,
    amountLimit: CommonAmountLimit?,
    processingTime: CommonProcessingTime,
    disabled: Boolean,
    restrictions: List<UvRestrictionId>? = null
) : CommonBaseWithdrawMethod(iconName, name, amountLimit, processingTime, disabled, restrictions)

/** A method the user has used before (a saved card or wallet), paid out in one click up to [limitAmount]. */
class CommonOneClickWithdrawMethod(
    iconName: String,
    name: String,
    val limitAmount: Double,
    processingTime: CommonProcessingTime,
    disabled: Boolean,
    restrictions: List<UvRestrictionId>? = null
) : CommonBaseWithdrawMethod(iconName, name, CommonAmountLimit(limitAmount), processingTime, disabled, restrictions)
