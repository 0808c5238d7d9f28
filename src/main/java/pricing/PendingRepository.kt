package pricing

import com.quavenor.instruments.InstrumentMapper
import io.reactivex.Flowable

/** What the pending order level panel shows: the instrument with its pending price, whether the user can trade, and whether it is loading. */
interface PendingRepository {
    /** The instrument, again on each change of it or of its pending price. */
    fun observeInstrument(): Flowable<InstrumentMapper>

    /** Whether a pending order can be placed now. */
    fun observeCanTrade(): Flowable<Boolean>

    /** Whether the panel is waiting for the server. */
    fun observeLoading(): Flowable<Boolean>
}
