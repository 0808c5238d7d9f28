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

    /** The scripts imported on this screen ([ScriptsState.source]) and their list for the screen. */
    val scriptsState = ScriptsState()

    /** Reads the server's message out of a failed import. */
    val errorParser = ErrorMessageParser

    /**
     * Holds the form's [ImportScriptState] ([data]); as a LiveData itself, the form's [FormState]:
     * whether it is valid and whether it is being sent.
     */
    class State : MutableLiveData<FormState>() {
        val data = MutableLiveData(ImportScriptState())

        val current: ImportScriptState
            get() = data.value ?: ImportScriptState()
    }

    /** How an import ended: [success], with the [message] to show. */
    data class ImportMessage(val success: Boolean, val message: String)

    /** Whether the import form [isValid] and whether it is being sent ([loading]). */
    data class FormState(val isValid: Boolean, val loading: Boolean)

    /** Whether the form is [enabled] (filled in well enough to send) and whether it is [loading]. */
    data class InputState(val enabled: Boolean, val loading: Boolean)

    /** The names of the scripts imported so far, in import order. */
    class ScriptsSource {
        private val names = mutableListOf<String>()

        @Synchronized
        fun add(name: String) {
            names.add(name)
        }

        /** A copy of the names now, which later imports don't change. */
        @Synchronized
        fun snapshot(): List<String> = names.toList()
    }

    /** [source] and the [liveData] that the screen shows its snapshots in. */
    class ScriptsState {
        val source = ScriptsSource()
        val liveData = MutableLiveData<List<String>>()
    }
}
