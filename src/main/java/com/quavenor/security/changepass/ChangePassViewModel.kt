package com.quavenor.security.changepass

import androidx.lifecycle.MutableLiveData
import app.actions2.ViewModelAction
import app.callbacks4.ViewModelEventConsumer
import app.cashback.MultiHandler
import app.lambda.ProtocolErrorParser
import app.mapping.DispatchFunction
import com.google.gson.JsonElement
import com.quavenor.core.data.requests.ApiRequests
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
     * Sends the change of the password from [oldPassword] to [newPassword] to the auth service; its
     * answer (status and message, read by the first-commit DispatchFunction kind 9) goes to [state]
     * through MultiHandler kind 3, a failure to [viewState] through ViewModelAction kind 4.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        val toState = MultiHandler(this, 3)
        ApiRequests.request(JsonElement::class.java, "change-password").microservice("auth")
            .param(oldPassword, "old_password")
            .param(newPassword, "new_password")
            .build()
            .map { DispatchFunction(9)(it.toString()) }
            .subscribe({ toState(it) }, ViewModelEventConsumer(ViewModelAction(this, 4), 6))
            .untilDestroy()
    }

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
