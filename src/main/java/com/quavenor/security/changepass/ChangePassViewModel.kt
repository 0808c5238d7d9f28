package com.quavenor.security.changepass

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import viewmodel.BaseViewModel

/**
 * The model of the password change screen: [state] is the outcome of the last change request (the
 * error of each field, or success), [viewState] what the screen shows when a request fails.
 */
class ChangePassViewModel : BaseViewModel() {

    /** Reads the server's message out of a failed request. */
    val errorParser = ProtocolErrorParser

    val state = MutableLiveData<State>()

    val viewState = MutableLiveData<ViewState>()

    /**
     * The outcome of a change request: the error of the old password, of the new one, of its
     * repetition, any other error, and whether the password was changed.
     */
    data class State(
        val oldPasswordError: String?,
        val newPasswordError: String?,
        val repeatPasswordError: String?,
        val error: String?,
        val isSuccess: Boolean,
    )

    /** What the screen shows: the same fields as [State], and [fields], the bit set of the fields it refreshes. */
    data class ViewState(
        val oldPasswordError: String?,
        val newPasswordError: String?,
        val repeatPasswordError: String?,
        val error: String?,
        val isSuccess: Boolean,
        val fields: Int,
    )

    companion object {
        /** The log tag of the password change screen. */
        const val TAG = "ChangePassViewModel"
    }
}
