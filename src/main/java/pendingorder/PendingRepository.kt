package pendingorder

import com.quavenor.core.util.Optional
import io.reactivex.Flowable

/** Keeps the price of the pending order being made, and whether it is being edited. */
interface PendingRepository {
    /** The pending price, again on each change; empty while none is set. */
    fun observePrice(): Flowable<Optional<Double>>

    /** The pending prices the dialog's market mode reads: those of [observePrice] that are set. */
    fun prices(): Flowable<Double> = observePrice().filter { it.isPresent() }.map { it.get() }

    /** Sets the pending price; null clears it. */
    fun setPrice(price: Double?)

    /** Tells whether the price is being edited now. */
    fun setEditing(editing: Boolean)

    /** Drops an edit: the price goes back to the one kept before it. */
    fun reset()
}
