package assets

import com.quavenor.instruments.Instrument
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Picks the instrument the trade room works with, through its [controller]: an instrument that
 * opens is selected there.
 */
class AssetSelector(val controller: Controller = Controller()) {

    /** One pick: the [instrument] and whether the user made it ([byUser]) or the app did. */
    data class Selection(val instrument: Instrument, val byUser: Boolean)

    /** Keeps the instrument picked last and emits each pick, the last one first, to each subscriber. */
    class Controller {
        private val selections = BehaviorProcessor.create<Selection>()

        /** Selects [instrument]; [byUser] is false for a pick the app makes itself. */
        fun select(instrument: Instrument, byUser: Boolean) {
            selections.onNext(Selection(instrument, byUser))
        }

        /** The picks, the last one first. */
        fun selections(): Flowable<Selection> = selections
    }
}
