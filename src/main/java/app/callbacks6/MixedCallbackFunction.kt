/*
 * Picks one small callback by caseIndex and runs it on the single input value. Each branch casts
 * the input to the type that branch expects. It then either logs a throwable and returns Unit, or
 * computes and returns a value: a validation result, a set, a boolean, an Event, a Pair or a map.
 * The only state is the immutable caseIndex, so one instance can be reused for any number of
 * calls.
 */
package app.callbacks6

import analytics.Analytics
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.asset.repository.FavoriteAsset
import com.quavenor.asset.repository.favorite.FavoriteAssetConfig
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.gl.GlHelper
import com.quavenor.core.microservices.Event
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.InstrumentsResult
import com.quavenor.core.microservices.trading.response.order.OrderStatus
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.portfolio.hor.PortfolioViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.ProfileViewModel
import kotlin.jvm.functions.Function1
import logging.Logger2

/**
 * Runs one of several stateless callbacks, chosen by [caseIndex].
 */
class MixedCallbackFunction(
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch casts kotlinInput with no type check first, so a value of the wrong type throws
     * ClassCastException. Any caseIndex outside 0 to 13, including a negative one, falls through
     * to the else branch.
     */
    override fun invoke(kotlinInput: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                Logger2.error("Unable to load top deals", kotlinInput as Throwable)
                Unit
            }

            1 -> {
                val p1 = kotlinInput as Throwable
                Logger2.warn(TradeFragment.TAG, "Unable to load pro trader notification", p1)
                Unit
            }

            2 -> {
                val p1 = kotlinInput as Throwable
                Logger2.warn(PortfolioViewModel.TAG, "Error during observing pos count", p1)
                Unit
            }

            3 -> {
                val p1 = kotlinInput as IQFragment
                p1.close()
                Unit
            }

            4 -> {
                val p1 = kotlinInput as TextInputLayout
                // The result of ViewUtils.validate is returned as it is, so callers of this case
                // get a validation result and not Unit.
                ViewUtils.validate(p1, ViewUtils.requiredValidator)
            }

            5 -> {
                val p1 = kotlinInput as FavoriteAssetConfig
                // Each config entry is wrapped in a FavoriteAsset, and toSet then drops wrapped
                // values that compare equal.
                p1.entries().map { FavoriteAsset(it) }.toSet()
            }

            6 -> {
                val p1 = kotlinInput as Throwable
                Logger2.warn(GlHelper.TAG, "Error during setting strike selection mode", p1)
                Unit
            }

            7 -> {
                val p1 = kotlinInput as Order
                // Returns true only for REJECTED; every other status gives false.
                p1.status == OrderStatus.REJECTED
            }

            8 -> {
                val p1 = kotlinInput as AudEvent<*>
                // Only ADD events are tracked; any other event type returns Unit with no side
                // effect.
                if (p1.type == AudEvent.Type.ADD) {
                    val pos = p1.item as Position
                    val positionId = pos.positionId()
                    val orderIds = pos.orderIds()
                    val assetId = pos.assetId
                    val instrumentType = pos.instrumentType
                    val params = AnalyticsParams.create()
                    AnalyticsParams.put(params, "position-id", positionId)
                    // The order ids and the instrument type go through putJson, while the position
                    // id and asset id use plain put.
                    AnalyticsParams.putJson(params, "order-ids", orderIds)
                    AnalyticsParams.put(params, "active-id", assetId)
                    AnalyticsParams.putJson(params, "instrument-type", instrumentType)
                    // Each created position is tracked with the value 1.0.
                    Analytics.trackEvent("position-created", 1.0, params, false)
                }
                Unit
            }

            9 -> {
                kotlinInput as IQFragment
                Unit
            }

            10 -> {
                val p1 = kotlinInput as Currency
                // The currency is wrapped in an Event whose first argument is 2.
                Event(2, p1)
            }

            11 -> {
                val p1 = kotlinInput as Throwable
                Logger2.report(ProfileViewModel.TAG, "Error observing access-my-data feature", p1)
                Unit
            }

            12 -> {
                val p1 = kotlinInput as Instrument
                // Returns true when the instrument is also an InstrumentMapper.
                p1 is InstrumentMapper
            }

            13 -> {
                val p1 = kotlinInput as Double
                // Pairs the incoming double with false.
                Pair(first = p1, second = false)
            }

            else -> {
                val p1 = kotlinInput as InstrumentsResult
                // The non-null cast fails when instrumentsByType.value is null or is not a Map.
                p1.instrumentsByType.value as Map<*, *>
            }
        }
    }
}
