/*
 * Kind 0 chains the steps into a Completable: it reads the instrument stored under the id, takes
 * its first emission, and drops it when the status already matches. Otherwise it writes a copy
 * carrying the new status through InstrumentStatusSetter. The filter turns the single into a
 * maybe, so an unchanged status completes without any write. Other kinds add one lazy list item
 * per feature, each drawn by FeatureItem with the shared actions.
 */
package app.instruments.functions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.instrumentops.CompletableAdapter
import app.instrumentops.PredicateAdapter
import app.keys.ItemKeySelector
import com.quavenor.debugmenu.debugmenu.feature.FeatureActions
import com.quavenor.debugmenu.debugmenu.feature.FeatureItem
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.internal.operators.maybe.MaybeFilterSingle
import java.util.UUID

/**
 * Kind 0 stores a new status for the instrument unless it already has that status.
 * Other kinds fill a lazy column with the feature list.
 */
class InstrumentStatusUpdate(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val newStatus = o as Instrument.Status
                val instrumentStorage = first as InstrumentStorage<InstrumentImpl>
                val instrumentId = second as UUID
                val current = instrumentStorage.get(instrumentId)
                // If storage emits nothing, the single errors with NoSuchElementException and no
                // status is written.
                val single = FlowableElementAtSingle(current, 0, null)
                // AssetViewBinder kind 0 yields true when the stored status differs from newStatus.
                val filter = PredicateAdapter(AssetViewBinder(newStatus, 0))
                // For example, setting CLOSED on an instrument that is already CLOSED makes the
                // maybe complete empty, so the setter is skipped.
                val maybe = MaybeFilterSingle(single, filter)
                val setter = InstrumentStatusSetter(instrumentStorage, instrumentId, newStatus)
                return MaybeFlatMapCompletable(maybe, CompletableAdapter(setter))
            }
            else -> {
                val scope = o as LazyListScope
                val features = first as List<*>
                val actions = second as FeatureActions
                // Keys come from ItemKeySelector(6), so each feature row keeps its identity across
                // recomposition when the list changes.
                scope.items(features, key = ItemKeySelector(6)) { feature ->
                    FeatureItem(feature, actions)
                }
                return Unit
            }
        }
    }
}
