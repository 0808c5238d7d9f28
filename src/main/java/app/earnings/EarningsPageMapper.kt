package app.earnings

import app.deposit.EarningsList
import app.functions5.MappingFunction
import com.quavenor.earningscalendar.EarningsCalendarViewModel

/**
 * Pairs the loaded [page] with the instruments the instrument stream gave first: the page's
 * events become the [EarningsList] that [viewModel] publishes (see DepositMultiMapper case 0).
 */
class EarningsPageMapper(
    val viewModel: EarningsCalendarViewModel,
    val page: EarningsCalendarViewModel.PageState,
) : MappingFunction {
    override fun invoke(instruments: Any?): Any? =
        Pair(EarningsList(page.items, instruments), page)
}
