/*
 * Runs one of three actions chosen by type: building a repository's shared cashback stream,
 * performing a debug menu holder's action, or returning the deposit navigator for a scan card
 * fragment.
 */
package app.cashback

import app.deposit.BinaryFunctionAdapter
import com.quavenor.cashback.data.repository.CashbackRepositoryImpl
import com.quavenor.cashback.data.requests.CashbackResponse
import com.quavenor.debugmenu.debugmenu.debug_menu.ZaldaLiaHolder
import com.quavenor.deposit.dark.menu.scan.ScanCardMenuDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import compare.Comparer
import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import streams.StreamCache

// type selects which of the bundled actions runs on target
class TaskRunner(val target: Any, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.type) {
            0 -> {
                val impl = this.target as CashbackRepositoryImpl
                val initial = impl.cashbackApi.getCashback().toFlowable()
                val api = impl.cashbackApi
                val updates: Flowable<CashbackResponse> = api.observeCashbackUpdates()
                val conditions = api.getConditions().toFlowable()
                // The one-time fetch is emitted before the live updates, so subscribers see the
                // current cashback before any change.
                val cashback = initial.concatWith(updates)
                val merger = impl.cashbackMerger
                // combineLatest emits nothing until both cashback and conditions have emitted,
                // then merges the latest pair through an adapter around the repository's merger on
                // every new value from either side.
                val combined = Flowable.combineLatest(cashback, conditions, BinaryFunctionAdapter(merger, 1))
                val identity = Functions.identity<Any>()
                // The identity key plus an equality comparer drops consecutive CashbackData values
                // that are equal, so an unchanged merge result is not re-emitted.
                val distinct = FlowableDistinctUntilChanged(combined, identity, Comparer.EQUALS)
                // The stream is shared through the repository's stream cache under its KEY.
                StreamCache.Factory.share(impl.streamCache, CashbackRepositoryImpl.KEY, distinct)
            }
            1 -> {
                (this.target as ZaldaLiaHolder).action.perform()
                Unit
            }
            else -> {
                DepositNavigatorFragment.getNavigator(this.target as ScanCardMenuDarkFragment)
            }
        }
    }
}
