package selection

import androidx.lifecycle.LiveData

/** A screen that offers a choice among [options], the texts shown for them in order. */
interface SelectionState {
    val options: LiveData<List<String>>
}
