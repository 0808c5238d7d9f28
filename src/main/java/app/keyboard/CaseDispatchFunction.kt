/*
 * Implements one Function1 whose behaviour is fixed by the constructor's caseIndex. Each branch
 * casts its untyped argument to the type that case expects, then reads a field, converts a
 * commission, merges asset maps or logs an error. Many branches only log a Throwable under a tag
 * and return Unit. Every cast is unchecked, so a caller must pair an index with the argument type
 * of its branch or get a ClassCastException. Any index outside 0 to 11, negative ones included,
 * falls into the margin-call logging branch. DelegatingCallbacks case 0 casts a result of this
 * class to List.
 */
package app.keyboard

import app.assets.AssetFormatter
import app.component.ComponentHolder
import app.di.AppComponent
import app.lambda.ProtocolErrorParser
import app.logging.Logger2
import app.margincall.MarginCallLog
import com.quavenor.core.Core
import com.quavenor.core.connect.compat.IQBusEventBuilder
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel
import com.quavenor.push.PushManagerImpl
import com.quavenor.tournaments.impl.trade_room.TournamentsLanteRelViewModel

class CaseDispatchFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The when is the whole body, so each branch's last expression is the return value, and the
     * logging branches return whatever the logger call returns.
     */
    override fun invoke(p1: Any?): Any? = when(caseIndex) {
        0 -> { p1 as MarginAsset ; p1.presets }
        // The throwable is cast only to check the argument type; the message is logged without it.
        1 -> { p1 as Throwable ; Logger2.log("Unable to get balance filter") }
        2 -> { val error = p1 as Throwable ; Logger2.error(PushManagerImpl.TAG, "Register FCM stream failed", error) }
        // An absent instrument, or one whose commission value is null, yields 0.0. Otherwise the
        // value is divided by 100, so a commission of 250 becomes 2.5.
        3 -> { val optional = p1 as Optional<*> ; val commission: Optional<*> = if (optional.isPresent()) {
            Optional.of((optional.get() as InvestInstrumentData).commission?.value())
        } else {
            Optional.empty<Double>()
        } ; ((commission.value ?: 0.0) as Number).toDouble() / 100.0 }
        // The result is a mutable copy of the input with the TURBO_INSTRUMENT entry removed and
        // its assets folded into BINARY_INSTRUMENT. The binary map is also copied, so the caller's
        // maps are never changed.
        4 -> { p1 as Map<InstrumentType, Map<Int, Asset>> ; p1.toMutableMap().apply {
            val turboAssets = remove(InstrumentType.TURBO_INSTRUMENT) ?: emptyMap()
            // turbo assets are merged into binary ones, an available binary asset wins unless the turbo one is available and cheaper
            put(InstrumentType.BINARY_INSTRUMENT, HashMap(get(InstrumentType.BINARY_INSTRUMENT) ?: emptyMap())
                .apply {
                    for ((id, turboAsset) in turboAssets) {
                        var bestAsset: Asset? = turboAsset
                        val binaryAsset = get(id)
                        if (binaryAsset != null) {
                            // The comparison uses >=, so equal commissions keep the binary asset.
                            // Example with both available: turbo 2 against binary 3 keeps turbo,
                            // while turbo 3 against binary 3 keeps binary. If neither is
                            // available, the turbo asset is kept, because the binary asset must be
                            // available to win.
                            if ((!AssetFormatter.isAvailable(turboAsset) || turboAsset.commission >= binaryAsset.commission)
                                    && AssetFormatter.isAvailable(binaryAsset)) {
                                bestAsset = binaryAsset
                            }
                        }
                        if (bestAsset == null) {
                            remove(id)
                        } else {
                            // A turbo id with no binary counterpart is added as is.
                            put(id, bestAsset)
                        }
                    }
                })
        } }
        5 -> { val error = p1 as Throwable ; Logger2.error(KycProfileStepViewModel.TAG, error) }
        6 -> { p1 as MarginAsset ; p1.minQty }
        7 -> { val error = p1 as Throwable ; Logger2.error(LeaderboardLanteRelViewModel.TAG, "Error when trying to open leaderboard", error) }
        8 -> Logger2.error("Unable to resend code", p1 as Throwable)
        // The message is built on every call but logged only while event logging is switched on.
        9 -> { val message = androidx.camera.view.j.a(p1, "<--- in Event: ")
            if (IQBusEventBuilder.isShowLog()) {
                Logger2.debug(IQBusEventBuilder.TAG, message, null)
            }
            Unit }
        10 -> { val error = p1 as Throwable ; Logger2.error(TournamentsLanteRelViewModel.TAG, "Error when trying to handle deeplink", error) }
        11 -> { val error = p1 as Throwable
            val protocolError = ProtocolErrorParser.parse(error)
            // Only a parsed protocol error with code 4117 reaches the app-wide error handler. Any
            // other failure, including one that cannot be parsed, is dropped without logging.
            if (protocolError != null && protocolError.code == 4117) {
                Core.getInstance() as IQHorApplication
                ((IQHorApplication.componentHolder as ComponentHolder).component as AppComponent).errorHandler().handle()
            }
            Unit }
        else -> { p1 as Throwable ; Logger2.log(MarginCallLog.TAG, "Error during observe margin call info", null) }
    }
}
