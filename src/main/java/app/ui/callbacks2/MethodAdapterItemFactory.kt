/*
 * Turns a cashbox item into a MethodAdapterItem for the deposit methods list. For a PayMethod, the
 * description joins the processing time and minimum deposit texts. For a CryptoDeposit it is the
 * formatted time, and other item kinds get none. Disabled items get a localized reason, or a
 * default string when the reason is blank or missing.
 */
package app.ui.callbacks2

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethodTag
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.deposit.methods.MethodAdapterItem
import formatting.MethodItemFormatter

/**
 * ITEM FACTORY
 */
class MethodAdapterItemFactory {

    val formatter = MethodItemFormatter()

    fun createAdapterItem(
        item: CashboxItem,
        currency: CurrencyBilling?,
        tag: PaymentMethodTag,
        isSelected: Boolean,
        showIcon: Boolean,
        showDivider: Boolean
    ): MethodAdapterItem {

        val description = when (item) {
            is PayMethod -> {
                val processingTime = item.processingTime()
                // The minimum is shown unless no-min-deposit is enabled. It uses the currency's
                // own limit and mask when a currency is given, and otherwise the USD limit with a
                // dollar mask. A missing limit entry gives null.
                val minDeposit = if (!formatter.features.isEnabled("no-min-deposit")) {
                    if (currency != null) {
                        item.limits()?.get(currency.name)?.let {
                            AmountFormatter.format(it.min, 0, currency.mask(), true, false, false, null, null)
                        }
                    } else {
                        item.limits()?.get("USD")?.let {
                            AmountFormatter.format(it.min, 0, "\$%s", true, false, false, null, null)
                        }
                    }
                } else {
                    null
                }
                val minDepositText = minDeposit?.let { CoreServices.formatString(2132084780, it) }
                // Blank processing time texts are left out of the description
                val processingTimeText = processingTime?.let {
                    formatter.processingTimeFormatter.format(CoreServices.appContext().resources, it.toCommonProcessingTime())
                }?.takeIf { !it.isBlank() }
                // Texts A and B give "A • B". When both are absent the description is an empty
                // string, not null.
                listOfNotNull(processingTimeText, minDepositText).joinToString(" \u2022 ")
            }
            is CryptoDeposit -> DateFormats.dateTimeFormat.format(item.time() * 1000)
            else -> null
        }

        val isDisabled = item.isDisabled

        val disabledReason = if (item.isDisabled) {
            // A non-blank reason is localized; a blank or null one falls back to the default
            // string.
            item.disabledReason?.takeIf { !it.isBlank() }?.let { formatter.reasonLocalizer.localize(it) }
                ?: CoreServices.string(2132085960)
        } else {
            null
        }

        return MethodAdapterItem(
            item = item,
            description = description,
            isDisabled = isDisabled,
            disabledReason = disabledReason,
            tag = tag,
            isSelected = isSelected,
            showDivider = showDivider,
            showIcon = showIcon
        )
    }
}
