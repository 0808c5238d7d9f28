package com.quavenor.dialogs.gdpr

import androidx.lifecycle.MutableLiveData
import app.gdpr.GdprRepository
import connection.ConnectionState
import viewmodel.BaseViewModel

/** The GDPR consent dialog: whether the consent request runs ([progress]) and the error it failed with ([errors]). */
class GdprViewModel : BaseViewModel() {
    val progress = MutableLiveData(false)
    val errors = MutableLiveData<Throwable?>()

    /** Where the consent given in the dialog is stored. */
    val gdprRepository: GdprRepository get() = GdprRepository

    /** The server connection the consent is sent over; the app's own one when the model is made by the app. */
    var connection: ConnectionState = ConnectionState()
}
