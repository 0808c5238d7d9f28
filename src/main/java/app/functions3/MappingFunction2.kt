/*
 * Bundles small one-argument mappers, loggers and checks for balances, assets, connection state
 * and fragments behind a single Function1, with kind choosing the branch on every invoke. Each
 * branch casts its input to the type it reads; kinds 6 and 14 ignore the input, and 14 returns
 * Unit. Unlisted kinds, including negatives and anything above 14, build an option-instruments
 * request.
 */
package app.functions3

import com.quavenor.chat.viewmodel.ChatViewModel
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.portfolio.position.Order
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.lanterel.LanteRelViewModel
import app.account.OptionInstrumentsRequest
import auth.BalanceSource
import auth.AuthManager
import auth.SocketConnectionState
import app.expiration.ExpirationSelection
import app.logging.Logger2
import kotlin.jvm.functions.Function1

class MappingFunction2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> (p0 as MarginAsset).qtyStep
            1 -> (p0 as BalanceData).balance.currencyCode()
            2 -> Logger2.logError(
                ForexCalendarViewModel.TAG,
                "Error occurred",
                p0 as Throwable?
            )
            3 -> {
                val companion = ChatViewModel.Companion
                p0 as IQBusState == IQBusState.CONNECTED
            }
            // Prefers the asset under key 1, then the first value in the map's iteration order,
            // and throws when the map is empty: {1: A, 3: B} gives A and {3: B} gives B. The
            // message is the Error's toString, so it carries the Error class name before the text.
            4 -> (p0 as Map<Int, Asset>).let { it[1] ?: it.values.firstOrNull() ?: throw IllegalStateException(
                Error("Digital asset was not found").toString()
            ) }
            5 -> Logger2.d(ChartSubscriptionsHelper.TAG, "Unable to get strike", p0 as Throwable?)
            6 -> Optional.empty<Any>()
            7 -> (p0 as List<Promocode>).any { it.isActive() }
            8 -> (p0 as BalanceData).balance
            9 -> (p0 as IQFragment).close()
            10 -> {
                val companion = MarginTpslViewModel.Companion
                Pair(p0 as Order, null)
            }
            11 -> Logger2.logWarning(ExpirationSelection.TAG, "Can't select next expiration", p0 as Throwable)
            12 -> Logger2.d(
                LanteRelViewModel.TAG,
                "Error during observing staking notice",
                p0 as Throwable
            )
            // Compares with the EMPTY sentinel through equals, so true means the update differs
            // from EMPTY.
            13 -> p0 as BalanceUpdate != BalanceUpdate.EMPTY
            14 -> {
            }
            else -> {
                // Expects a Pair of instrument id and InstrumentType; both go into the request and
                // into the label text passed to SocketConnectionState.Companion.create along with
                // the balance source and auth state.
                val (instrumentId, type) = p0 as Pair<Int, InstrumentType>
                val request = OptionInstrumentsRequest(instrumentId, type)
                SocketConnectionState.Companion.create(
                    BalanceSource.instance,
                    "Option instrument: $type, assetId=$instrumentId",
                    request,
                    AuthManager.loginFlow,
                    AuthManager.stateStore,
                    48
                )
            }
        }
    }
}
