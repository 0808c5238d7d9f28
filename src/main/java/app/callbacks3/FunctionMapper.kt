/*
 * Maps one input value to one output, with the mapping chosen by the type number fixed at
 * construction, so each instance acts as a single function. MappedAdapter also wraps it for
 * RxJava. The input is cast to the type the chosen branch expects, and a value of any other type
 * fails with ClassCastException. Branches 1 and 7 run a side effect and return Unit, and branches
 * 9 and 11 build reactive streams.
 */
package app.callbacks3

import calendar.CalendarFunction
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.billing.response.DepositCompleted
import com.quavenor.core.microservices.billing.response.invoice.UserInvoicesResponse
import com.quavenor.core.microservices.useronline.response.UserAvailability
import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.depositchathint.ui.hint.DepositChatHintFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.vellarex.VideosHelper
import filters.InstrumentTypeList
import app.callbacks4.InstrumentChanged
import logging.Logger
import app.dispatch3.PortfolioRequestsDelegate
import v4.CashoutRepository
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.Pair
import kotlin.Triple

/**
 * Function whose mapping is selected by [type].
 */
class FunctionMapper(val type: Int) : (Any?) -> Any? {
    /**
     * The generic casts in branches 3, 5, 8, 9 and 11 cannot check element types at runtime, so
     * wrong contents fail later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (type) {
        0 -> (value as BalanceData).currency
        1 -> (value as IQFragment).let { iqFragment ->
            DepositNavigatorFragment.getNavigator(iqFragment).open(DepositChatHintFragment.navEntry(), true)
            Unit
        }
        2 -> (value as InstrumentChanged).let { instrumentChanged ->
            instrumentChanged.hasFlag(2)
        }
        3 -> (value as Pair<LoadingDirection, List<*>>).let { (direction, events) ->
            CalendarFunction(0, direction, events)
        }
        4 -> (value as Tag).let { tag ->
            VideosHelper.Update(tag = tag)
        }
        // An empty list makes last() throw NoSuchElementException, while [a, b] gives b.
        5 -> (value as List<UserAvailability>).let { availabilities ->
            availabilities.last()
        }
        6 -> (value as UserInvoicesResponse).let { response ->
            response.invoices()
        }
        7 -> (value as Throwable?).let { throwable ->
            Logger.error(MicroPortfolioViewModel.TAG, "Error during observing data state", throwable)
            Unit
        }
        // True when at least one video is marked; for example, two marked out of five gives a
        // count of 2 and true.
        8 -> (value as List<Video>).count { it.isMarked() } > 0
        // The Unit input is ignored. switchMap maps each cashout stream item to a new publisher
        // and cancels the previous inner one when the next item arrives.
        9 -> (value as Unit).let { CashoutRepository.stream().switchMap(CallbackAdapter(ValueMapper(17), 23) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>) }
        10 -> (value as DepositCompleted).let { true }
        11 -> (value as Triple<IQAccount, Long, InstrumentTypeList>).let { (account, instrumentId, types) ->
            if (types.items.isNotEmpty()) {
                PortfolioRequestsDelegate.observe(instrumentId, account.userId, types, null)
            } else {
                // With no instrument types there is nothing to observe, so an empty Flowable that
                // completes at once is returned and PortfolioRequestsDelegate is not called.
                io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
            }
        }
        else -> (value as Position).let { position ->
            val decimal = BigDecimal.valueOf(position.quantity())
            // A zero value is normalised separately so that it prints as "0"
            (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                .toString()
        }
    }
}
