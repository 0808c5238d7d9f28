/*
 * Maps one input to a result chosen by kind. Several cases log a failure and return Unit. Others
 * derive a value: the first margin position, a bus-connected flag, trade asset data or a parsed
 * domain list. Two cases start deposit actions and return their results. Kind 4 logs a login event
 * before clearing the session. Nothing is kept between calls, and a mismatched input throws
 * ClassCastException.
 */
package app.callbacks4

import app.deposit.DepositServices
import app.events.AuthEventProperties2
import app.lambda.JsonParser
import app.logging.Logger2
import app.login.AuthResult
import app.login.AuthSuccess
import app.positions.MarginPositionItem
import auth.AuthManager
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.deposit.DepositRouter
import com.quavenor.domain_suggestions.data.microservices.ZaldaLiaResponse
import com.quavenor.generalsettings.trading_mode.VelroRex
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.tpsl.hor.HorMarginTpslViewModel

// Shared callback; [kind] selects which action runs.
class ResultDispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                Logger2.error(StrikeOptionManager.TAG, "Error during observing server sync", p1 as Throwable)
                Unit
            }
            // first() throws NoSuchElementException if the list is empty.
            1 -> (p1 as List<MarginPositionItem>).first()
            2 -> {
                Logger2.info("failed getChatMessageUpdates: " + p1)
                Unit
            }
            3 -> {
                // Only the cast runs. A non-VelroRex input throws, and any other input does
                // nothing.
                p1 as VelroRex
                Unit
            }
            4 -> {
                val result = p1 as AuthResult?
                CoreServices.analytics().logEvent("login", if (result is AuthSuccess) 1.0 else 0.0, AuthEventProperties2.create(null, 3), false)
                AuthManager.clearSession()
                Unit
            }
            5 -> {
                Logger2.warn(ChartSubscriptionsHelper.TAG, "Error during observing candles", p1 as Throwable)
                Unit
            }
            6 -> p1 as IQBusState == IQBusState.CONNECTED
            7 -> {
                val services = p1 as DepositServices
                // Returns whatever load() returns.
                services.source.load()
            }
            8 -> (p1 as DepositRouter).openDepositChatPopup()
            9 -> {
                val instrument = p1 as Instrument
                // With no nearest expiration, EMPTY supplies the start and end times, so the asset
                // data is always built.
                val expiration = instrument.nearestExpiration ?: TradingExpiration.EMPTY
                // A non-margin asset throws here.
                val asset = instrument.asset as MarginAsset
                val start = expiration.startTime
                val end = expiration.endTime
                HorMarginTpslViewModel.AssetData(asset, start, end)
            }
            10 -> {
                val json = p1 as String
                val response = JsonParser.fromJson(ZaldaLiaResponse::class.java, json) as ZaldaLiaResponse
                // Null domains become an empty list, so the result is never null.
                response.domains ?: emptyList<String>()
            }
            else -> {
                // Any kind above 10, or a negative kind, lands here. The Throwable is only cast
                // and not logged, and an empty list is returned in its place.
                p1 as Throwable
                emptyList<Any>()
            }
        }
    }
}
