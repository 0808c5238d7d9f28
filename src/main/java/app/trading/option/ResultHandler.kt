/*
 * Applies one of several unrelated operations to a single untyped argument, picked by the integer
 * kind fixed at construction. Mapping branches extract an instrument id, unwrap an Optional into a
 * StateSnapshot, pull a CfdInstrument from an update, test for ActiveState, or index spot profit
 * items by asset id. The remaining branches log the argument or raise an assertion failure, then
 * return Unit. Kind 4 instead returns a Single that yields an avatar.
 */
package app.trading.option

import app.callbacks4.IndexedMapper
import app.callbacks4.InstrumentUpdate
import app.http.RequestBuilderFactory
import app.json.ResponseParser
import app.keyboard.FunctionAdapter
import app.state.ActiveState
import app.state.StateSnapshot
import app.util.ThrowableFormatter
import android.util.Log
import com.quavenor.cashback.ui.congratulations.CashbackCongratulationsViewModel
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.CoreApp
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.microservices.risks.response.commission.SpotProfitItem
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.instruments.CfdInstrument
import com.quavenor.islamic.ui.delegate_trade_room.IslamicLanteRelViewModel
import com.quavenor.kyc.questionnaire.substeps.KycWarningUseCaseImpl
import com.quavenor.kyc.questionnaire.substeps.select_box.substep.KycQuestionSelectBoxViewModel
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Single
import withdrawal.WithdrawalDetailsTag
import app.logging.Logger

internal class ResultHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return (o as OptionQuote).instrumentId
            1 -> return (o as Optional<*>).value as StateSnapshot?
            2 -> return (o as InstrumentUpdate).instrument as CfdInstrument
            3 -> Logger.warn(CashbackCongratulationsViewModel.TAG, "Error get current cashback amount", o as Throwable)
            4 -> {
                // When the flag is true, the current avatar is requested from the API's
                // avatars/current path and the parsed response is mapped. Any failure is replaced
                // by an empty Avatar. When the flag is false, no request is made and an empty
                // Avatar is emitted at once.
                if (o as Boolean) {
                    return SingleMap(with(HttpClient) {
                        execute(
                            RequestBuilderFactory.newRequest(this)
                                .url("${CoreApp.config().apiUrl()}api/v1/avatars/current")
                                .get(), ResponseParser(5))
                    }, FunctionAdapter(IndexedMapper(6), 10)).onErrorReturnItem(Avatar())
                }
                return Single.just(Avatar())
            }
            5 -> return o is ActiveState
            6 -> Log.e(KycWarningUseCaseImpl.TAG, ThrowableFormatter.format(o as Throwable))
            // associateBy keeps the last item for a repeated assetId, so earlier duplicates are
            // dropped.
            7 -> return (o as List<SpotProfitItem>).associateBy { it.assetId }
            8 -> Logger.error("PortfolioFragment", "Failed to cancel orders", o as Throwable)
            9 -> Logger.logException(KycQuestionSelectBoxViewModel.TAG, o as Throwable)
            10 -> Logger.warn(IslamicLanteRelViewModel.TAG, "Error get islamic account state", o as Throwable)
            // This branch ignores its argument entirely.
            11 -> Assert.fail("Error reset practice balance after registration")
            12 -> Logger.error(WithdrawalDetailsTag.tag, "Failed to get withdrawal update", o as Throwable)
            else -> Logger.error("DebugConsole", "Features loading failed", o as Throwable)
        }
        return Unit
    }

}
