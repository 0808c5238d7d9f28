/*
 * Bundles thirteen numbered one-argument callbacks and a fallback into one class. The selector
 * fixes which body an instance runs, so a caller creates it with the number it needs and passes it
 * wherever a (Any?) -> Any? is accepted. Each body casts its argument to the type that case
 * expects, so a mismatched selector and argument fails with a ClassCastException. Mapping cases
 * return their value, while logging and side-effect cases end on the shared Unit return. No state
 * is kept between calls.
 */
package app.functions3

import app.callbacks2.HistoryConsumer
import app.callbacks4.DispatchFunction2
import app.line.api.Logger2
import app.network.RequestDefaults
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.chat.viewmodel.LastMessagesViewModel
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.bus.Event
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.islamic.data.IslamicAccountResponse
import com.quavenor.islamic.data.SolnoLioSuccess
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.tpsl.TpslState
import okhttp3.Request

// Stateless function object; [selector] picks which body runs.
class DispatchAction(
    @JvmField val selector: Int
) : (Any?) -> Any? {

    /**
     * Any selector outside 0 to 12 reaches the else branch, which treats the argument as a
     * Throwable.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val result = p1 as MarginAsset
                // Case 0 maps an asset to its quantity step.
                return result.qtyStep
            }
            1 -> {
                val error = p1 as Throwable
                // Case 1 only logs at error level and then returns Unit from the end of the
                // method.
                Logger2.e("Unable to observe asset", error)
            }
            2 -> {
                val throwable = p1 as Throwable
                Logger2.d(PortfolioDetailsViewModel.TAG, "Could not close button click", throwable)
            }
            3 -> {
                val result = p1 as PendingDetailsStreams.OrderDetails
                // Case 3 returns whatever OrderBloc.cancel yields for the order held in the
                // details.
                return OrderBloc.cancel(result.order)
            }
            4 -> {
                val error = p1 as Throwable
                val companion = LastMessagesViewModel.Companion
            }
            5 -> {
                val iQAccount = p1 as IQAccount
                return iQAccount.data()
            }
            6 -> {
                val msg = p1 as Throwable
                // Case 6 passes the error to Assert.fail with its message and then returns Unit.
                Assert.fail("Can't update tab", msg)
            }
            7 -> {
                val holder = p1 as TrailingSelectionHolder
                // Returns the inverse of the holder's current selection as a boxed Boolean, so
                // selected = true gives false; this line only reads the holder.
                return java.lang.Boolean.valueOf(!holder.selected)
            }
            8 -> {
                val state = p1 as IQBusState
                // Subscriptions are resent only when the state is the CONNECTED instance, compared
                // by identity; any other bus state does nothing but still yields Unit.
                if (state === IQBusState.CONNECTED) {
                    Event.sendAllActiveSubscriptions()
                }
                return Unit
            }
            9 -> {
                val response = p1 as IslamicAccountResponse
                // The response content is not read, so every response maps to the single
                // SolnoLioSuccess value.
                return SolnoLioSuccess
            }
            10 -> {
                val url = p1 as String
                // Builds a plain GET request for the URL string.
                val builder = Request.Builder().url(url).get()
                // Runs the request on HttpClient's default client and options. On failure it
                // retries through a Backoff tagged load-s3-file. On success it also passes the
                // result to a HistoryConsumer that wraps DispatchFunction2 case 10.
                return HttpClient.execute(builder, HttpClient.defaultClient, TpslConfig(8), RequestDefaults, HttpClient.defaultOptions).retryWhen(Backoff(null, "load-s3-file", 2, null, 39)).doOnSuccess(HistoryConsumer(DispatchFunction2(10), 8))
            }
            11 -> {
                val tpslState = p1 as TpslState
                val companion = MarginTpslViewModel.Companion
                // Returns a copy with editing turned off; the incoming state object keeps its own
                // value.
                return tpslState.copy(isEditing = false)
            }
            12 -> {
                val balance = p1 as MarginalBalance
                // Wraps the balance in an Optional.
                return Optional(balance)
            }
            else -> {
                val throwable = p1 as Throwable
                Logger2.e("Failed InstrumentData-to-chart synchronization", throwable)
            }
        }
        // Shared return for cases 1, 2, 4, 6 and the fallback, which produce no value of their
        // own.
        return Unit
    }
}
