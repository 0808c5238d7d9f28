/*
 * Bundles several callbacks into one function class, chosen by type. Type decides how payload,
 * owner and extra are cast, and a mismatch throws ClassCastException. Branch 0 is the one the
 * expiration repository builds and returns a Completable. Branch 1 runs a callback and posts a
 * status, returning Unit. The last branch returns the new indicator id.
 */
package app.instruments.functions

import com.quavenor.zenmerio.ChartIndicators
import com.quavenor.zenmerio.IndicatorAddedEvent
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.GovernanceStatus
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.kyc.questionnaire.GovernanceViewStatus
import com.quavenor.kyc.questionnaire.governance.KycGovernanceViewModel
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.util.UUID

/**
 * Shared lambda selected by [type]:
 * 0 applies the nearest available expiration of a given type to an instrument,
 * 1 publishes the status of a product governance,
 * otherwise adds a chart indicator and reports its id.
 */
class TradingRxLambda(
    val payload: Any?,
    val owner: Any?,
    val type: Int,
    val extra: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                val pair = p1 as Pair<*, *>
                val instrument = pair.first as InstrumentMapper
                val list = pair.second as List<MarginInstrumentData>
                val owner = this.owner as InstrumentExpirationRepository
                owner.timeManager.let { timeManager ->
                    val availableExpirations = list.filter {
                        // payload is the wanted ExpirationType; entries of another type, or whose
                        // time has passed, are dropped.
                        ExpirationType.fromValue(it.expirationPeriod) == payload as ExpirationType && ExpirationUtils.isAvailableAt(it, timeManager.currentTime())
                    }
                    // Entries without an expiration time count as the earliest
                    val nearestExpiration = availableExpirations.minByOrNull { it.expirationTime ?: Long.MIN_VALUE }
                    // No candidate means the chain completes without touching storage; with
                    // remaining times 500 and 300, the entry at 300 is applied.
                    if (nearestExpiration != null) {
                        owner.storage.update(extra as UUID, ExpirationUtils.withNearestExpiration(instrument, nearestExpiration, timeManager.currentTime()))
                    } else {
                        CompletableEmpty.INSTANCE
                    }
                }
            }
            1 -> {
                // The payload callback gets the governance first, before the status is posted.
                val productGovernance = p1 as ProductGovernance
                (payload as Function1<ProductGovernance, *>)(productGovernance)
                val governanceViewModel = owner as KycGovernanceViewModel
                val kycQuestionnaireSelectionViewModel = governanceViewModel.questionnaireSelectionViewModel
                var status = productGovernance.status
                // A missing status falls back to the default passed in extra.
                if (status == null) {
                    status = extra as GovernanceStatus
                }
                // postValue hands the value to the main thread, so this branch can run on any
                // thread.
                kycQuestionnaireSelectionViewModel.governanceViewStatus.postValue(GovernanceViewStatus.fromGovernanceStatus(status))
                Unit
            }
            else -> {
                val helper = p1 as ChartIndicators.Helper
                // Ids come from the helper's shared counter, so each added indicator gets a fresh,
                // increasing id.
                val indicatorId = helper.idCounter.incrementAndGet()
                val indicator = ChartIndicator(payload as MetaIndicator, indicatorId, false, owner as com.google.gson.JsonElement)
                val assetKey = extra as String
                val indicators = helper.add(assetKey, indicator)
                // The same indicator is also stored under the all key, but the event below reports
                // only assetKey's list.
                if (ChartIndicators.appliesToAllAssets()) {
                    helper.add("all", indicator)
                }
                ChartIndicators.indicatorAdded.onNext(IndicatorAddedEvent(assetKey, indicators, indicator))
                indicatorId
            }
        }
    }
}
