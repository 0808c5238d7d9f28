package com.quavenor.dialogs.whatsnew

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The "what's new" dialog: its two buttons each raise an [Event], and closing raises
 * [Event.Dismiss]. The dialog acts on [events].
 */
class WhatsNewViewModel(val buttons: Buttons) : BaseViewModel() {

    /** What the dialog is to do. */
    sealed class Event {
        /** Close the dialog; [reason] says why, for the logs. */
        data class Dismiss(val reason: String) : Event()

        /** Show that what the user asked for failed; [message] may be empty. */
        data class Error(val message: String) : Event()
    }

    /** The events of the dialog's primary and secondary buttons. */
    class Buttons(val primary: Event, val secondary: Event)

    val events = MutableLiveData<Event>()

    companion object {
        const val TAG = "WhatsNewViewModel"
    }
}
