/*
 * Runs one of twelve unrelated one-argument callbacks, chosen by the index fixed at construction,
 * so one class serves as many different stream callbacks. Each branch casts its argument to the
 * type that branch expects, so passing a value of the wrong type for an index throws
 * ClassCastException. Some branches turn the value into something else: they filter, parse, test,
 * wrap or map it. The others only log or notify and return Unit. Every index other than 0 to 11
 * falls to the Commission branch.
 */
package app.zenmerio.lambdas

import app.orders.storage.BalanceUpdate2
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.asset.repository.CandlesRepository
import com.quavenor.cashback.ui.faq.CashbackFaqViewModel
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.auth.response.AccessTokenResponse
import com.quavenor.core.microservices.quoteshistory.response.FirstCandles
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.ui.InputValidation
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import app.functions9.BoundLambdaFunction
import indicators.ActiveIndicatorType
import logging.Logger2
import tournaments.TournamentUpdateFunction
import app.lambda.JsonParser

class EventHandlerFunction(
    val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Each element is cast one at a time, so the list must hold only ChartIndicator items,
            // and only those whose meta is an ActiveIndicatorType are kept.
            0 -> (p1 as List<*>).filter { (it as ChartIndicator).meta is ActiveIndicatorType }
            // The message is logged first and then the throwable itself is reported.
            1 -> (p1 as Throwable).let { error ->
                CoreServices.errorReporter().log("ProfileProvider error: " + error.message)
                CoreServices.errorReporter().report(error)
                Unit
            }
            2 -> { (p1 as TournamentInfo).let { updates -> TournamentUpdateFunction(updates, 3) } }
            // The string is parsed as JSON into an AccessTokenResponse.
            3 -> JsonParser.fromJson(AccessTokenResponse::class.java, p1 as String)
            4 -> (p1 as Throwable).let { error ->
                Logger2.warn(CashbackFaqViewModel.TAG, "Error get cashback data", error)
                Unit
            }
            // The candles value may be null and is not read; only the repository is notified.
            5 -> (p1 as FirstCandles?).let {
                CandlesRepository.instance.onFirstCandlesReceived()
                Unit
            }
            6 -> (p1 as Throwable).let { error ->
                Logger2.error(EvleLioTradeViewModel.TAG, "Error during set expiration time", error)
                Unit
            }
            // Works as a predicate: it is true only for ADD events.
            7 -> (p1 as AudEvent<*>).type == AudEvent.Type.ADD
            8 -> (p1 as String).let { Unit }
            9 -> (p1 as MarginalBalanceData).let { balance ->
                AvailableBalanceData(balance)
            }
            10 -> { (p1 as TextInputLayout).let { layout ->
                InputValidation.validate(layout, InputValidation.defaultRule)
            } }
            11 -> (p1 as BalanceUpdate2).balance
            else -> { (p1 as Commission).let { commission ->
                BoundLambdaFunction(commission, 13)
            } }
        }
    }
}
