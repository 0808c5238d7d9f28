/*
 * Turns a currency name into promocode activation or, for any other kind, turns a map of custodial
 * fee data into display rows. The kind given at construction picks the branch, and `first` and
 * `second` carry whatever that branch casts them to. The activation branch hands its result to
 * ResultMapper2 kind 0, which records the code as applied. The fee branch reads a view model's
 * input and walks its periods once, carrying the unspent amount from row to row.
 */
package app.dispatch4

import androidx.camera.camera2.internal.x0_2
import callbacks.FunctionWrapper
import com.google.common.util.concurrent.AtomicDouble
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialFeeData
import com.quavenor.core.microservices.risks.response.custodialfee.CustodialPeriod
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.dialogs.custodial.CustodialFeeViewModel
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode
import fees.CustodialFeeItem
import org.threeten.bp.temporal.ChronoUnit
import reactive.SingleTask

class ActionFunction2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : filters.FilterLambda {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // A value in p1, `first` or `second` of the wrong type throws ClassCastException
                // at the cast.
                val currencyName = p1 as String
                val repository = first as PromocodeRepositoryImpl
                val api = repository.api
                val locale = repository.localeProvider.locale()
                val code = second as String
                // The code in `second` is sent with the repository's current locale and the
                // currency name from p1.
                val single: SingleTask<Promocode> = api.activatePromocode(code, locale, currencyName)
                // ResultMapper2 kind 0 emits PromocodeState.Applied with this code and then a Unit
                // update, so activation is only marked once the request succeeds.
                val onActivated = ResultMapper2(0, repository, code)
                single.map(FunctionWrapper(onActivated, 1))
            }

            else -> {
                val map = p1 as Map<Any?, *>
                val list = ArrayList<CustodialFeeItem>()
                val viewModel = first as CustodialFeeViewModel
                // Data is looked up by the input's id, and a missing entry leaves the list empty.
                val data = map[viewModel.input.id] as CustodialFeeData?
                if (data != null) {
                    // one row per period boundary plus a closing open-ended row
                    val count = data.periods.size + 1
                    val input = viewModel.input
                    // Holds the amount not yet charged, and each row subtracts its own fee from
                    // it.
                    val feeLeft = AtomicDouble(input.amount)
                    // With periods of 30 and 90 days, count is 3: index 0 gives a "<" row for 30,
                    // index 1 a 30-90 range row, and index 2 finds no current period and gives a
                    // ">" row for 90.
                    var index = 0
                    var prevPeriod: CustodialPeriod? = null
                    while (index < count) {
                        // getOrNull returns null for the extra last index, which is what turns
                        // that row into the open-ended one.
                        val currentPeriod = data.periods.getOrNull(index)
                        // The row starts at the previous boundary's day count, and at 0 for the
                        // first row.
                        val nightsFrom = prevPeriod?.days ?: 0
                        val holdingDays = input.holdingDays

                        val custodialPeriod: String
                        val custodialFreeDays: String?
                        val custodialPercent: String
                        val custodialCost: String
                        val selected: Boolean

                        // A previous boundary means the row lies past a fee start, so it has a
                        // date, a rate and a cost.
                        if (prevPeriod != null) {
                            custodialPeriod = if (currentPeriod != null) {
                                CustodialFeeViewModel.asMonths(prevPeriod.days) + "-" +
                                    CustodialFeeViewModel.asMonths(currentPeriod.days) + " M"
                            } else {
                                // With no upper boundary the label combines the last boundary in
                                // months with ">" and " M".
                                x0_2.b(CustodialFeeViewModel.asMonths(prevPeriod.days), ">", " M")
                            }
                            // The fee start moved forward by the boundary's day count is shown as
                            // the date from which this rate applies.
                            custodialFreeDays = DateFormats.formatDate(
                                viewModel.feeStart.shift(prevPeriod.days, ChronoUnit.DAYS).toMillis()
                            )
                            custodialPercent = AmountFormatter.formatPercent(prevPeriod.percent, 0, 3)
                            // The fee is charged on what is left, not on the original amount: with
                            // 1000 at 2% then 3%, the rows cost 20 and then 29.4, leaving 950.6.
                            val feeAmount = feeLeft.get() * (prevPeriod.percent / 100.0)
                            feeLeft.addAndGet(-feeAmount)
                            custodialCost = AmountFormatter.formatAmount(feeAmount, second as Currency)
                            // The row is highlighted only when the holding days equal its starting
                            // boundary exactly.
                            selected = holdingDays == prevPeriod.days
                        } else if (currentPeriod != null) {
                            // The first row covers the time before the first boundary, so it has
                            // no rate or cost, and it is selected only for zero holding days.
                            custodialPeriod = x0_2.b(CustodialFeeViewModel.asMonths(currentPeriod.days), "<", " M")
                            custodialFreeDays = CoreServices.getString(2132084995)
                            custodialPercent = ""
                            custodialCost = ""
                            selected = holdingDays == 0
                        } else {
                            // Only reached when periods is empty, which gives one blank row with
                            // null free days that is never selected.
                            custodialPeriod = ""
                            custodialPercent = ""
                            custodialCost = ""
                            selected = false
                            custodialFreeDays = null
                        }

                        list.add(
                            CustodialFeeItem(
                                custodialPeriod,
                                custodialFreeDays,
                                custodialPercent,
                                custodialCost,
                                selected,
                                nightsFrom,
                            )
                        )
                        index++
                        prevPeriod = currentPeriod
                    }
                }
                list
            }
        }
}
