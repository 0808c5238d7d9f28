package com.quavenor.emailconfirmation.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The screen where the user types a new e-mail address; [savingResult] tells how saving it went. */
class EmailInputViewModel : ViewModel() {

    val savingResult = MutableLiveData<EmailSavingResult>()

    /** The outcome of saving the typed address. */
    enum class EmailSavingResult {
        SUCCESS,
        ERROR,
    }
}
