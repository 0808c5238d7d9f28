package com.quavenor.zenmerio.scripts.add

import androidx.lifecycle.MutableLiveData
import app.lambda.ErrorMessageParser
import viewmodel.BaseViewModel

/** The view model of the screen that imports a chart script (a custom indicator). */
class ImportScriptViewModel : BaseViewModel() {

    /** The message about the last import: whether it went through, and its text. */
    val importState = MutableLiveData<ImportMessage>()

    /** The state of the import form: whether it may be sent and whether it is being sent. */
    val screenState = MutableLiveData<InputState>()

    /** The import form's state: [State.data] for the screen, [State.current] its value now. */
    val state = State()

    /** Reads the server's message out of a failed import. */
    val errorParser = ErrorMessageParser

    /** Holds the form's [ImportScriptState]. */
    class State {
        val data = MutableLiveData(ImportScriptState())

        val current: ImportScriptState
            get() = data.value ?: ImportScriptState()
    }

    /** How an import ended: [success], with the [message] to show. */
    data class ImportMessage(val success: Boolean, val message: String)

    /** Whether the form is [enabled] (filled in well enough to send) and whether it is [loading]. */
    data class InputState(val enabled: Boolean, val loading: Boolean)
}
