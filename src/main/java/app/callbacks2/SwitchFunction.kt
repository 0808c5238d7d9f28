/*
 * Maps one input to one output, and the integer tag fixed at construction chooses which branch
 * runs. Each branch casts the input to the type it expects, so a tag paired with the wrong input
 * throws ClassCastException. The branches variously wrap values, map commission lists, call the
 * deposit router, build a dialog, log errors, or create a cached margin-instrument stream for an
 * instrument type. Nothing is shared between calls, so one instance with a given tag can be reused
 * freely.
 */
package app.callbacks2

import actions.ActionFunction
import android.content.Context
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionItem
import com.quavenor.core.microservices.risks.response.commission.CommissionsResult
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.dialogs.DialogSpec
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.fragment.rightpanel.balance_deal_amount.BalanceDealFirstDepositUseCaseImpl
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import dialogactions.DialogContent
import app.popup.DismissDialogAction
import events.UnitEvent
import app.lambdas2.LambdaDispatcher
import logging.AppLogger
import streamcache.CacheDefaults
import streamcache.CachedStream
import streamcache.StreamOwner
import text.StringHelper

// Single function whose behaviour is chosen by the tag.
class SwitchFunction(
    @JvmField val tag: Int
) : Function1<Any, Any?> {

    /**
     * Tags 0 to 8 have their own branches; any other value, including negatives, reaches the else
     * branch, which treats the input as an InstrumentType.
     */
    override fun invoke(o: Any): Any? {
        when (tag) {
            0 -> {
                val data = o as MarginInstrumentData
                return Optional.of(data.marginInfo)
            }
            1 -> {
                // The event is only type-checked; every UnitEvent maps to Unit.
                o as UnitEvent
                return Unit
            }
            2 -> {
                val info = o as TournamentInfo
                return ActionFunction(info, 4)
            }
            3 -> {
                val result = o as CommissionsResult
                @Suppress("UNCHECKED_CAST")
                val items = result.items as Iterable<CommissionItem>
                // Pairs each commission item with the result's shared type, giving one adapter per
                // item in source order; an empty item list yields an empty list.
                return items.map { item -> CommissionAdapter(result.type, item) }
            }
            4 -> {
                val router = o as DepositRouter
                return router.backCashback()
            }
            5 -> {
                val context = o as Context
                return SimpleDialog.newInstance(DialogSpec(DialogContent(), app.popup.ContextDismissDialogAction(context)))
            }
            6 -> {
                val error = o as Throwable
                // The throwable is logged and Unit is returned instead of rethrowing; the tag 8
                // branch does the same with a different logger call.
                AppLogger.error(BalancesMenuViewModel.TAG, "Error during restoring practice balance", error)
                return Unit
            }
            7 -> {
                val value = o as Boolean
                // The Boolean passes through unchanged; the cast only enforces the input type.
                return value
            }
            8 -> {
                val error = o as Throwable
                AppLogger.exception("Core", BalanceDealFirstDepositUseCaseImpl.TAG, error)
                return Unit
            }
            else -> {
                val type = o as InstrumentType
                val dispatcher = LambdaDispatcher(type, 12)
                // Each call creates a new cached stream named by concatenating the type with the
                // label text, loading through a LambdaDispatcher built for that type; the 48 is
                // passed as given.
                return CachedStream.Factory.create(
                    StreamOwner.INSTANCE,
                    StringHelper.concat(type, "Margin Instruments: "),
                    dispatcher,
                    CacheDefaults.timing.value(),
                    CacheDefaults.policy,
                    48
                )
            }
        }
    }
}
