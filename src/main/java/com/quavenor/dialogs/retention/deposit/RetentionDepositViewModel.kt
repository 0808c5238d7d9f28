package com.quavenor.dialogs.retention.deposit

import androidx.lifecycle.ViewModel
import app.callbacks5.SwitchFunction0
import com.quavenor.core.microservices.popupserver.response.PopupResponse

/**
 * The retention deposit dialog's view model: [retentionData] is the popup the server sent, and
 * [state] is read from it once, on first use.
 */
class RetentionDepositViewModel(val retentionData: RetentionData) : ViewModel() {

    /** The popup's values: its [status] and all its [details], by name. */
    class RetentionData(private val response: PopupResponse) {
        fun status(): String? = response.params[STATUS_KEY]

        fun details(): Map<String, String> = response.params
    }

    private val lazyState = lazy(SwitchFunction0(this, 7))

    val state: RetentionDepositState
        get() = lazyState.value as RetentionDepositState

    companion object {
        /** The name of the popup value that holds the offer's status. */
        const val STATUS_KEY = "status"
    }
}
