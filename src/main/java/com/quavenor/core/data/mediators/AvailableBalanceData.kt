package com.quavenor.core.data.mediators

import app.sybefen.verify.SwitchableFunction0
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance

/**
 * What the user can spend on a new deal: on margin instruments the free margin of the balance,
 * on the others the amount on it.
 */
class AvailableBalanceData(
    private val data: MarginalBalanceData,
    /** The amount that a deal needs from this balance; null when nothing is asked of it. */
    val required: Double? = null,
) {

    /** Whether [required] is weighed against what is available: only when a deal asks for an amount. */
    val checkRequiredLazy: Lazy<Boolean> = lazy { required != null }

    /** What the margin side leaves available to withdraw, counted once: 0 when unknown or negative. */
    val availableLazy: Lazy<Any?> = lazy(SwitchableFunction0(this, 1))

    /** [required], counted once; 0 when nothing is asked. */
    val requiredLazy: Lazy<Double> = lazy { required ?: 0.0 }

    val balance: Balance get() = data.balance

    val currency: Currency get() = data.currency

    /** The balance's margin figures; null while they are not known or on a non-margin balance. */
    @JvmField
    val marginalBalance: MarginalBalance? = data.marginalBalance

    /** False while the balance is not known yet (the empty placeholder). */
    val isExist: Boolean get() = data != MarginalBalanceData.EMPTY

    /** The free margin when it is known, else the amount on the balance; 0 while neither is. */
    val availableAmount: Double
        get() = (data.marginalBalance?.freeMargin ?: data.balance.amount)?.toDouble() ?: 0.0

    /** The same as [availableAmount]. */
    val available: Double get() = availableAmount

    /** The same as [availableAmount]. */
    val amount: Double get() = availableAmount

    fun availableAmount(): Double = availableAmount

    /** What can be spent on a deal of [instrumentType]. */
    fun availableAmount(instrumentType: InstrumentType): Double =
        if (instrumentType.isMarginal()) availableAmount else data.balance.amount?.toDouble() ?: 0.0

    /** The same as [availableAmount] for [instrumentType]. */
    fun availableBalance(instrumentType: InstrumentType): Double = availableAmount(instrumentType)

    /** The same as [availableAmount] for [instrumentType]. */
    fun getAvailable(instrumentType: InstrumentType): Double = availableAmount(instrumentType)

    /** What can be spent on a deal of [instrumentType]; with no instrument type, [availableAmount]. */
    fun available(instrumentType: InstrumentType?): Double =
        if (instrumentType == null) availableAmount else availableAmount(instrumentType)

    override fun equals(other: Any?): Boolean = other is AvailableBalanceData && other.data == data && other.required == required

    override fun hashCode(): Int = data.hashCode() * 31 + required.hashCode()
}
