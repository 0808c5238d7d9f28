@file:JvmName("CashboxItemExt")

package com.quavenor.core.microservices.billing.response.deposit

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod

/** Custom behaviours ([com.quavenor.core.microservices.billing.response.extraparams.ExtraParams.customBehaviour]) the app can run. */
private const val BEHAVIOUR_CASHBOX = "cashbox"
private const val BEHAVIOUR_EXTERNAL_FORM = "external_form"
private val knownBehaviours = setOf(BEHAVIOUR_CASHBOX, BEHAVIOUR_EXTERNAL_FORM)

/** The payment goes through the cashbox's own flow. */
fun PaymentMethod.hasCashboxFlow(): Boolean = extraParams?.customBehaviour == BEHAVIOUR_CASHBOX

/** The method's form is filled in on the provider's page. */
fun PaymentMethod.hasExternalForm(): Boolean = extraParams?.customBehaviour == BEHAVIOUR_EXTERNAL_FORM

/** The method comes with fields of its own to fill in. */
fun PaymentMethod.hasPresetFields(): Boolean = !extraParams?.fields.isNullOrEmpty()

/** An enabled payment method whose custom behaviour, if any, this app can run. */
fun isSupportedCashboxItem(item: CashboxItem): Boolean {
    if (item !is PaymentMethod || item.isDisabled) return false
    val behaviour = item.extraParams?.customBehaviour
    return behaviour == null || behaviour in knownBehaviours
}

fun CashboxItem.isSupported(): Boolean = isSupportedCashboxItem(this)
