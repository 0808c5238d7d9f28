package app.callbacks3

import androidx.lifecycle.LiveData

/** The loss limit screen's model, as the dispatch callbacks read it: its [limitInputs]. */
interface LossLimitViewModel {
    val limitInputs: LimitInputs

    /** The live values that a loss limit is worked out from. */
    interface LimitInputs {
        /** The limit that may be set. */
        fun limitData(): LiveData<Any?>

        /** What the user typed. */
        fun inputData(): LiveData<Any?>

        /** The value the limit applies to now. */
        fun getCurrentValue(): LiveData<Any?>
    }
}
