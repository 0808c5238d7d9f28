/*
 * Bundles several unrelated callbacks into one function class, chosen by kind. Each branch casts
 * source, target and extra to its own types, so the constructor arguments must suit the kind or
 * invoke throws ClassCastException. Branches 0 and 2 read p1 as their input; branch 1 ignores it
 * and builds a new stream on every call. Only the last branch returns a Boolean.
 */
package app.instruments.functions

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.manager.AccountProvider
import com.quavenor.core.microservices.auth.AuthData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.Function3Adapter
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.InstrumentModel
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import com.quavenor.portfolio.position.Position
import com.quavenor.security.twofactor.multi.MultiTwoFactorViewModel
import app.dispatch.SwitchAdapter
import app.account.Session2
import trading.ForexConfirmationMapper
import twofactor.TwoFactorStateCombiner
import updates.AssetInstrumentUpdater
import java.util.UUID

/**
 * Shared lambda selected by [kind]:
 * 0 updates a stored instrument from an asset,
 * 1 combines auth, account and session streams for the two-factor screen,
 * 2 maps a balance for the forex confirmation,
 * otherwise tells whether a position event belongs to the awaited position.
 */
class PositionEventFilter(
    val source: Any?,
    val target: Any?,
    val kind: Int,
    val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val asset = p1 as Asset
                val updater = AssetInstrumentUpdater(1, asset, extra as MarginInstrumentLifecycle)
                (source as InstrumentStorage<InstrumentMapper>).updateWith(target as UUID, updater)
            }
            1 -> {
                // Builds fresh streams on every call; combineLatest emits only after all three
                // sources have emitted at least once.
                val settings = AuthData.twoFactorSettings(null).toFlowable()
                val account = (source as AccountProvider.Companion).account()
                val session = (target as Session2).sessionChanges()
                val combiner = TwoFactorStateCombiner(extra as MultiTwoFactorViewModel)
                io.reactivex.Flowable.combineLatest(
                    settings,
                    account,
                    session,
                    Function3Adapter(combiner)
                )
            }
            2 -> {
                // The balance is captured in the mapper, so each call returns a new mapped view of
                // source bound to that balance.
                val balance = p1 as BalanceData
                val mapper = ForexConfirmationMapper(
                    target as ForexConfirmationViewModel,
                    extra as InstrumentModel,
                    1,
                    balance
                )
                (source as io.reactivex.Flowable<*>).map(SwitchAdapter(mapper, 16))
            }
            else -> {
                val event = p1 as AudEvent<*>
                val optional = target as Optional<*>
                // target wraps the awaited position id; a null id makes every type branch below
                // yield false.
                val positionId = optional.value as Long?
                val matches = when (extra as InstrumentType) {
                    InstrumentType.BINARY_INSTRUMENT, InstrumentType.TURBO_INSTRUMENT, InstrumentType.BLITZ_INSTRUMENT -> {
                        // Options are matched by id alone, whatever the event type
                        val optionId = (event.item as Position).option?.id
                        // Both ids must be non-null, and the return leaves invoke at once, so the
                        // final event check is skipped.
                        return optionId != null && positionId != null && optionId == positionId
                    }

                    InstrumentType.DIGITAL_INSTRUMENT, InstrumentType.FX_INSTRUMENT, InstrumentType.FOREX_INSTRUMENT, InstrumentType.CFD_INSTRUMENT, InstrumentType.CRYPTO_INSTRUMENT, InstrumentType.MARGIN_FOREX_INSTRUMENT, InstrumentType.MARGIN_CFD_INSTRUMENT, InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> {
                        val orderIds = (event.item as Position).tradingPosition?.orderIds ?: emptyList()
                        // These types match when the awaited id is among the position's order ids,
                        // for example id 42 with orderIds [41, 42].
                        positionId != null && orderIds.contains(positionId)
                    }
                    else -> false
                }
                // Only additions pass here, so an update or removal of a matching position yields
                // false.
                event.type == AudEvent.Type.ADD && matches
            }
        }
    }
}
