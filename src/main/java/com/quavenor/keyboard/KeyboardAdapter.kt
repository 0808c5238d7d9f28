package com.quavenor.keyboard

import androidx.lifecycle.MutableLiveData

/**
 * Connects an amount keyboard to what it edits: [state] holds the keyboard's model
 * ([State.source], a [KeyboardModel]) and the LiveData its current value is shown through.
 */
class KeyboardAdapter(val state: State) {

    /** The keyboard's model and the LiveData that shows its value. */
    class State(
        val source: Any?,
        val liveData: MutableLiveData<String> = MutableLiveData(),
    )
}
