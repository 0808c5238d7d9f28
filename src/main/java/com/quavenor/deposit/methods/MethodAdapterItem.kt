package com.quavenor.deposit.methods

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethodTag

/**
 * One row of the deposit method list: the cashbox [item], the line under its name ([description],
 * null when it has none), whether it can't be chosen and why ([disabledReason], null when it can),
 * its [tag], and how the row is drawn ([isSelected], [showDivider], [showIcon]).
 */
class MethodAdapterItem(
    val item: CashboxItem,
    val description: String?,
    val isDisabled: Boolean,
    val disabledReason: String?,
    val tag: PaymentMethodTag,
    val isSelected: Boolean,
    val showDivider: Boolean,
    val showIcon: Boolean,
)
