/*
 * Stateless function object that performs one small conversion or error-logging step, chosen by
 * the caseIndex fixed at construction, for use as a stream mapper or error callback. Each case
 * first casts its input to the type it expects, so a mismatched input fails with
 * ClassCastException. Mapping cases return a derived value such as a flag, a detail kind, a field
 * list or a Completable. Logging cases record the Throwable and return Unit. Any index not matched
 * falls to the last case, which tests an Instrument for InstrumentMarker.
 */
package app.functions8

import app.actions2.PromoUpdateAction
import app.details.DefaultDetails
import app.details.MarginDetails
import app.details.OptionDetails
import app.details.TrailingDetails
import app.instruments.InstrumentMarker
import app.logging.Logger2
import app.state.IoState
import app.trading.TradingSettings
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.bus.IQBusState
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.core.response.LangJsonResponse
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlock
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlockId
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.dialogs.commission.CommissionChangeViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import io.reactivex.Completable

class ResultMapper(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The return type is non-null Any, so even the side-effect cases must return Unit rather than
     * null.
     */
    override fun invoke(item: Any?): Any {
        when (caseIndex) {
            0 -> {
                val list = item as List<KycAdditionalBlock>
                if (list.isNotEmpty()) {
                    for (next in list) {
                        // The result is true only if some block is both enabled and the passport
                        // POI block; a disabled passport block alone gives false, as does an empty
                        // list.
                        if (next.isEnabled && next.id == KycAdditionalBlockId.POI_PASSPORT_BLOCK) {
                            return true
                        }
                    }
                }
                return false
            }
            1 -> {
                item as OpenDetailsStreams.PositionAssetCurrency
                // The checks run in the order margin, option, trailing, so a type matching more
                // than one gets the first match; a type matching none gets DefaultDetails.
                return if (item.asset.getInstrumentType().isMarginal()) {
                    MarginDetails
                } else OptionDetails.takeIf { item.asset.getInstrumentType().isOption() }
                        ?: TrailingDetails.takeIf { item.asset.getInstrumentType().isTrailing() }
                        ?: DefaultDetails
            }
            2 -> {
                item as Boolean
                return PromoUpdateAction(item, 3)
            }
            3 -> {
                item as BalanceData
                return item.balance
            }
            4 -> {
                item as IoState
                return CoreServices.transform(item.value)
            }
            5 -> {
                item as Throwable
                Logger2.logWarning(FxExpirationChooserViewModel.TAG, "Error timer", item)
                return Unit
            }
            6 -> {
                item as ProfileFieldsResponse
                return item.fields
            }
            7 -> {
                item as Throwable
                Logger2.logError(MicroPortfolioViewModel.TAG, "Error during observing selling positions", item)
                return Unit
            }
            8 -> {
                item as Map<String, String>
                // The first entry with a non-empty value becomes an error whose message is that
                // value; for example, {a="", b="bad"} fails with "bad". Which entry counts as
                // first follows the map's own iteration order.
                for ((key, value) in item) {
                    if (value.length > 0) {
                        val throwable = RuntimeException(value)
                        return Completable.error(throwable)
                    }
                }
                // Reached when the map is empty or all of its values are empty strings; the caller
                // then gets a Completable that completes at once.
                return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            }
            9 -> {
                item as Throwable
                Assert.fail("Error confirming code", item)
                return Unit
            }
            10 -> {
                item as Throwable
                Logger2.logError(CommissionChangeViewModel.TAG, "Observing commission changes is failed", item)
                return Unit
            }
            11 -> {
                item as IQBusState
                // The bus state is ignored, and this case always yields false.
                return false
            }
            12 -> {
                item as String
                return androidx.camera.camera2.internal.c_2.a(
                    Core.getInstance() as IQHorApplication,
                    item,
                    LangJsonResponse::class.java
                ) as LangJsonResponse
            }
            13 -> {
                item as IQFragment
                // Closing the fragment is the whole effect; the Unit result carries nothing.
                item.close()
                return Unit
            }
            14 -> {
                item as Instrument
                // Throws ClassCastException when the instrument is not a BinaryOption.
                return item as BinaryOption
            }
            15 -> {
                item as HorMarginTpslViewModel.AssetData
                return item.asset
            }
            16 -> {
                item as Throwable
                Logger2.error("Failed to observe pending position executions", item)
                return Unit
            }
            17 -> {
                item as Optional<*>
                // An empty Optional gives false without reading the settings; a present one gives
                // true only if DIGITAL_INSTRUMENT is among its instrument types.
                val metadata = item.isPresent() && (item.get() as TradingSettings).instrumentTypes.contains(InstrumentType.DIGITAL_INSTRUMENT)
                return metadata
            }
            else -> {
                // This branch also handles any caseIndex above 17 or below 0.
                item as Instrument
                return item is InstrumentMarker
            }
        }
    }
}
