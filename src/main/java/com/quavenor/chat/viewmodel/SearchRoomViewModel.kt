package com.quavenor.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the search over the chat rooms: the query typed ([searchQuery]), taken while [searchEnabled]. */
class SearchRoomViewModel : BaseViewModel() {

    /** Whether typed text is searched for. */
    var searchEnabled: Boolean = true

    val searchQuery = MutableLiveData<String>()

    companion object {
        const val TAG = "SearchRoomViewModel"

        /** The companion itself, as a static field for Java callers. */
        @JvmField
        val companion: Companion = this
    }
}
