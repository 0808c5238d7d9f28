/*
 * Holds no state and gathers small callbacks picked by the integer id: field extractors,
 * predicates, converters, error loggers, one bulk event upload and a portfolio subscription. Each
 * branch casts the input to the type it needs, and a wrong type throws ClassCastException. Logging
 * branches and id 21 return nothing themselves and fall through to the closing return of Unit. Any
 * id outside 0 to 21 subscribes the input through the shared PortfolioRequestsDelegate.
 */
package app.functions9

import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfoResponse
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.Subscription
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.dialogs.balancehint.BalanceHintViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.CoreServices
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutConstants
import app.functions2.ViewModelEventConsumer
import app.actions2.PromoUpdateAction
import app.functions8.MappingFunction
import app.lambda.JsonParser
import app.dispatch3.PortfolioRequestsDelegate
import app.portfolio.callbacks.ToastUpdate
import app.logging.Logger2
import app.models.ModelState
import app.toasts.Toast
import app.json.RawResponse
import app.net.RequestUrls
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SwitchFunction3(val id: Int): (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when(id) {
            0 -> return  (input as BalanceData).balance
            // "as" binds tighter than "!=", so the cast is made first and the equals check second.
            // The result is true for any asset that is not EMPTY.
            1 -> return input as Asset != Asset.EMPTY
            // Keeps only the first element of the triple and ignores the other two.
            2 -> return (input as Triple<*,*,*>).first as ModelState
            // The logging branches 3, 4, 8, 10, 15 and 19 produce no value, so their result is the
            // Unit returned at the end.
            3 ->  Logger2.logError(InvestRightPanelViewModel.TAG, "Failed observing portfolio positions", input as Throwable?)
            4 -> Logger2.logThrowable(AssetModelImpl.TAG, input as Throwable)
            5 -> return (input as ProfileFieldsResponse).fields()
            // An empty Optional gives ToastUpdate(null) rather than failing.
            6 ->  return ToastUpdate((input as Optional<*>).value as Toast?)
            // The first flag says contact info is present, and the second says it is present and
            // active. Info that exists but is inactive gives (true, false), and missing info gives
            // (false, false).
            7 -> {
                val s = input as ManagerContactInfoResponse
                val managerInfo = s.contactInfo()
                return Pair(s.contactInfo() != null, (managerInfo != null && managerInfo.isActive()))
            }
            8 ->  Logger2.logFailure(CashbackDepositWelcomeViewModel.TAG, "Error get cashback data", input as Throwable)
            // Parses the raw response as a PlaceOrderResult.
            9 -> return JsonParser.fromJson(input as RawResponse, PlaceOrderResult::class.java) as PlaceOrderResult
            10 ->  Logger2.logError(CashoutConstants.TAG, "Error while sending event", input as Throwable)
            11 -> return (input as MarginAsset).getPrecision()
            // Returns a copy of the staking state with its flag set to false.
            12 ->  return StakingConditionInfoState.withFlag(input as StakingConditionInfoState, false)
            13 -> return (input as AssetGroupTick).instrumentType().isMarginal()
            // Moves the value into a Guava Optional, so a null value becomes absent.
            14 -> return com.google.common.base.Optional.fromNullable((input as Optional<*>).value)
            // Reports the throwable through the shared Assert instance under a message that starts
            // with the tag.
            15 ->  Assert.instance.fail(BalanceHintViewModel.TAG + ", Can't get current balance balance", input as Throwable)
            16 -> return (input as CurrencyData).name
            17 -> return (input as HorMarginTpslViewModel.AssetData).asset
            18 -> {
                // Sends the whole chunk of events in one bulk request
                val  jsonList = input as List<*>
                // The whole list becomes one JSON body. An empty list is still serialized and
                // sent.
                val body = JsonParser.toJson(jsonList)
                val client = HttpClient.instance
                // The builder is prepared from the shared client and marked with the bulk X-Action
                // header.
                val builder = HttpClient.prepare(client, Request.Builder())
                    .addHeader("X-Action", "bulk")
                // The URL is the configured API base with the events path, posted with the
                // client's JSON media type. The response goes through MappingFunction(14), and the
                // trailing arguments are passed as written.
                val sendEventsRequest = HttpClient.execute(
                    client,
                    RequestUrls.setUrl(CoreServices.config().apiBaseUrl(), "api/v1/events", builder)
                        .post(body.toRequestBody(HttpClient.JSON_MEDIA_TYPE)),
                    MappingFunction(14),
                    null, null, 12
                )
                // The consumer wrapping the sent list runs only after a successful response. The
                // resulting source and its label are handed to the helper, whose return value
                // becomes this branch's result.
                return androidx.concurrent.futures.a_2.c(
                    sendEventsRequest.doOnSuccess(ViewModelEventConsumer(PromoUpdateAction(jsonList, 14), 8)),
                    "ignoreElement(...)"
                )
            }
            19 ->  Logger2.logError(LanteRelViewModel.TAG, "Failed receiving of candles", input as Throwable)
            // Always true, whatever the input.
            20 -> return true
            // Id 21 ignores its input and ends at the final return of Unit. Ids outside 0 to 21
            // reach else, which needs a Subscription and returns the delegate's subscribe result.
            21 -> {}
            else ->  return PortfolioRequestsDelegate.instance.subscribe(input as Subscription)
        }
        // Only ids 3, 4, 8, 10, 15, 19 and 21 reach this line.
        return Unit
    }
}
