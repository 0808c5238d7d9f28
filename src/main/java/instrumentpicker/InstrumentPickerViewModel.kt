package instrumentpicker

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.dir.TrailingSelectionState
import io.reactivex.Flowable
import java.util.UUID

/** The instrument picker's model, as the dispatch callbacks read it: the trailing [selection] of its instruments. */
interface InstrumentPickerViewModel {
    val selection: Selection

    /** The trailing option's direction highlight of each instrument. */
    interface Selection {
        /** The highlight of the instrument [id] of [type], starting from [state] (none when null). */
        fun observe(id: UUID, type: InstrumentType, state: TrailingSelectionState?): Flowable<TrailingSelectionState>
    }
}
