/*
 * The kind picks one of two unrelated mappings over three captured values, each cast differently
 * per branch. Kind 0 passes the received instrument list to the lifecycle for a margin entry,
 * recalculates the captured instrument with it and the lifecycle env's margin time, and returns
 * the result of writing that instrument back to storage. Other kinds read an optional deposit
 * amount and check it against the minimum of the first preset before wrapping the text in
 * AmountLimitHelperText.
 */
package app.instruments.functions

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.util.MoneyFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import com.quavenor.deposit.dark.perform.AmountLimitTextProvider
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import com.quavenor.deposit_bonus.data.models.ValueWithCurrency
import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import java.math.BigDecimal

/**
 * Kind 0 stores the instrument recalculated with the margin entry of the received instruments.
 * Other kinds build the helper text shown while the deposit amount is below the minimum deposit.
 */
class DepositLimitTextMapper(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val instruments = o as List<*>
                val instrument = second as InstrumentImpl
                val marginInstruments = third as MarginInstrumentLifecycle
                // The margin entry is chosen from the whole received list, and the margin time is
                // read from env at the moment of the call.
                val updated = MarginCalculator.recalculate(
                    instrument,
                    marginInstruments.getMarginEntry(instruments),
                    marginInstruments.env.currentTimeForMargin
                )
                // Stores the recalculated instrument under the original instrument's id and
                // returns whatever set returns.
                return (first as InstrumentStorage<InstrumentImpl>).set(instrument.id, updated)
            }
            else -> {
                val depositAmountOpt = o as Optional<*>
                // Presets and currency billing must be non-null. The presets list must also be
                // non-empty, since first() throws NoSuchElementException on an empty list.
                val presets = (second as List<*>?)!!
                val currencyBilling = (third as CurrencyBilling?)!!
                val textProvider = first as AmountLimitTextProvider
                // An empty optional counts as zero. For example, no amount entered against a
                // minimum of 10 still yields the hint.
                val amount = (depositAmountOpt.value ?: BigDecimal.ZERO) as BigDecimal
                val minDeposit: ValueWithCurrency = (presets.first() as AldaFenPreset).minDeposit
                // The comparison is strict. An amount of 10 against a minimum of 10 gives a helper
                // whose text is null.
                val text = if (amount < minDeposit.value) {
                    val formatted = MoneyFormatter.format(minDeposit.value, currencyBilling, true)
                    // minimum deposit hint
                    textProvider.texts.resources.getString(2132083529, formatted)
                } else {
                    null
                }
                return AmountLimitHelperText(text)
            }
        }
    }
}
