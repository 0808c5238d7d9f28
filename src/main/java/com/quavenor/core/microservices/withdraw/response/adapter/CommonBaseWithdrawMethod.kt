package com.quavenor.core.microservices.withdraw.response.adapter

import com.quavenor.core.microservices.withdraw.response.BillingRestrictionId
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.PayoutCryptoParamsV2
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

    /** The same as [processingTime], for the callers that ask for it as a call. */
    fun processingTime(): CommonProcessingTime = processingTime

    // What the cashbox response gives besides; set by the subclasses' cashbox constructors, and
    // left at these values otherwise.

    /** The method's id at the cashbox. */
    var id: Long = 0L
        protected set

    var code: String = ""
        protected set

    /** The rate of the balance's currency to the method's, when they differ. */
    var rate: Double? = null
        protected set

    var commissions: CommonCommissions? = null
        protected set

    /** The same as [commissions], for the callers that ask for it as a call. */
    fun commissions(): CommonCommissions? = commissions

    /** The flat commission the cashbox names for the method; 0 when it names none. */
    var commissionAmount: Double = 0.0
        protected set

    /** The same as [commissionAmount], for the callers that ask for it as a call. */
    fun commissionAmount(): Double = commissionAmount

    /** The flat fee of a payout with this method: the same as [commissionAmount]. */
    val fee: Double get() = commissionAmount

    /** The fee of a fast (priority) payout with this method; null when the method has no fast payout. */
    var priorityCommission: Double? = null
        protected set

    /** The same as [priorityCommission], for the callers that ask for it as a call. */
    fun priorityCommission(): Double? = priorityCommission

    /** Whether a fast (priority) payout can be chosen with this method: it has a fee for one. */
    fun isPriorityAvailable(): Boolean = priorityCommission != null

    /** The fields the user fills in for this method. */
    var fields: List<CommonWithdrawField> = emptyList()
        protected set

    var disabledReason: String? = null
        protected set

    var billingRestrictions: List<BillingRestrictionId>? = null
        protected set

    var isPreferred: Boolean = false
        protected set

    /** The amount offered first, when the server suggests one. */
    var defaultAmount: Double? = null
        protected set
}

/** A limit of a payout method: the most ([amount]) and the least ([min]) in the balance's currency. */
data class CommonAmountLimit(val amount: Double, val min: Double = 0.0)

/** A method of the cashbox. */
class CommonWithdrawMethod(
    iconName: String,
    name: String,
    amountLimit: CommonAmountLimit?,
    processingTime: CommonProcessingTime,
    disabled: Boolean,
    restrictions: List<UvRestrictionId>? = null
) : CommonBaseWithdrawMethod(iconName, name, amountLimit, processingTime, disabled, restrictions) {

    /**
     * A method as the cashbox response gives it; [logo] is its icon name and [uvRestrictions] its
     * restrictions. [extra] is a value that no caller gives (always null) and is not kept.
     */
    constructor(
        id: Long,
        code: String,
        name: String,
        logo: String,
        rate: Double?,
        commissions: CommonCommissions?,
        processingTime: CommonProcessingTime,
        fields: List<CommonWithdrawField>,
        disabled: Boolean,
        disabledReason: String?,
        amountLimit: CommonAmountLimit?,
        billingRestrictions: List<BillingRestrictionId>?,
        extra: Any?,
        uvRestrictions: List<UvRestrictionId>?,
        isPreferred: Boolean,
        defaultAmount: Double?
    ) : this(logo, name, amountLimit, processingTime, disabled, uvRestrictions) {
        this.id = id
        this.code = code
        this.rate = rate
        this.commissions = commissions
        this.fields = fields
        this.disabledReason = disabledReason
        this.billingRestrictions = billingRestrictions
        this.isPreferred = isPreferred
        this.defaultAmount = defaultAmount
    }

    /** This method with [fields] and [amountLimit] in place of its own; the rest is kept. */
    fun copy(
        fields: List<CommonWithdrawField> = this.fields,
        amountLimit: CommonAmountLimit? = this.amountLimit
    ): CommonWithdrawMethod = CommonWithdrawMethod(
        id, code, getName(), iconName, rate, commissions, processingTime, fields, isDisabled(), disabledReason,
        amountLimit, billingRestrictions, null, restrictions, isPreferred, defaultAmount
    )
}

/** A method the user has used before (a saved card or wallet), paid out in one click up to [limitAmount]. */
class CommonOneClickWithdrawMethod(
    iconName: String,
    name: String,
    val limitAmount: Double,
    processingTime: CommonProcessingTime,
    disabled: Boolean,
    restrictions: List<UvRestrictionId>? = null
) : CommonBaseWithdrawMethod(iconName, name, CommonAmountLimit(limitAmount), processingTime, disabled, restrictions) {

    /** The one-click withdrawal's own id (the method's is [id]). */
    var oneClickId: Long = 0L
        private set

    /** The least that one withdrawal may be. */
    var minAmount: Double = 0.0
        private set

    var type: PayoutCashboxOneClickV2.Type? = null
        private set

    /** The same as [type]. */
    val cryptoWithdrawType: PayoutCashboxOneClickV2.Type? get() = type

    /** What the one-click withdrawal is described by to the user: the method's name. */
    val oneClickDescription: String? get() = getName()

    /** Whether the user confirmed this destination. */
    var isConfirmed: Boolean = false
        private set

    var cryptoParams: PayoutCryptoParamsV2? = null
        private set

    /** Where the money goes: the card number, wallet or address as the server shows it. */
    var account: String? = null
        private set

    /**
     * A one-click withdrawal as the cashbox response gives it, [title] being its name in the list;
     * it can take up to [amountLimit] (nothing when there is none). [extra] is a value that no
     * caller gives (always null) and is not kept.
     */
    constructor(
        methodId: Long,
        code: String,
        title: String,
        logo: String,
        rate: Double?,
        commissions: CommonCommissions?,
        processingTime: CommonProcessingTime,
        fields: List<CommonWithdrawField>,
        disabled: Boolean,
        disabledReason: String?,
        oneClickId: Long,
        minAmount: Double,
        type: PayoutCashboxOneClickV2.Type?,
        isConfirmed: Boolean,
        cryptoParams: PayoutCryptoParamsV2?,
        account: String?,
        amountLimit: CommonAmountLimit?,
        extra: Any?,
        billingRestrictions: List<BillingRestrictionId>?,
        uvRestrictions: List<UvRestrictionId>?,
        isPreferred: Boolean,
        defaultAmount: Double?
    ) : this(logo, title, amountLimit?.amount ?: 0.0, processingTime, disabled, uvRestrictions) {
        this.id = methodId
        this.code = code
        this.rate = rate
        this.commissions = commissions
        this.fields = fields
        this.disabledReason = disabledReason
        this.billingRestrictions = billingRestrictions
        this.isPreferred = isPreferred
        this.defaultAmount = defaultAmount
        this.oneClickId = oneClickId
        this.minAmount = minAmount
        this.type = type
        this.isConfirmed = isConfirmed
        this.cryptoParams = cryptoParams
        this.account = account
    }

    /** The money this one-click withdrawal takes back: for a REFUND, the sum to be refunded. */
    val amount: Double get() = limitAmount

    /** This withdrawal with [fields] and [amountLimit] in place of its own; the rest is kept. */
    fun copy(
        fields: List<CommonWithdrawField> = this.fields,
        amountLimit: CommonAmountLimit? = this.amountLimit
    ): CommonOneClickWithdrawMethod = CommonOneClickWithdrawMethod(
        id, code, getName(), iconName, rate, commissions, processingTime, fields, isDisabled(), disabledReason,
        oneClickId, minAmount, type, isConfirmed, cryptoParams, account, amountLimit, null, billingRestrictions,
        restrictions, isPreferred, defaultAmount
    )
}
