package com.quavenor.welcome.register.email

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import com.quavenor.welcome.VerifyAuthScreen
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import reflection.DelegatedProperty
import viewmodel.BaseViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The model of the sign-up by e-mail screen; the identifier typed is checked by [identifierInputViewModel]. */
class EmailRegistrationViewModel : BaseViewModel() {

    /** The identifier's state on the sign-up page. */
    val identifierInputViewModel = IdentifierInputViewHelper.IdentifierInputViewModel(true)

    val loading = MutableLiveData(false)

    /** The same as [loading]. */
    val progress: MutableLiveData<Boolean> get() = loading

    /** The same as [loading]. */
    val progressData: MutableLiveData<Boolean> get() = loading

    val errorMessage = MutableLiveData<LazyString?>()

    /** The code check to show when the sign-up asks for one. */
    val verifyScreen = MutableLiveData<VerifyAuthScreen>()

    /** The state of the welcome flow the sign-up runs in; the screen sets it when it opens. */
    lateinit var welcomeState: WelcomeStateViewModel

    /** The state of the welcome flow the sign-up runs in. */
    fun welcomeStateViewModel(): WelcomeStateViewModel = welcomeState

    /** Where the login of a sign-up is kept once it has succeeded. */
    val authRepository: LoginRepository = LoginRepository.instance

    /**
     * Keeps whether the user asked for the password to be saved ([passwordSaved]); the sign-up
     * reads it through [delegatedProperties] index 0 once it has succeeded. Unset (null) until
     * they choose.
     */
    val savePassword: ReadWriteProperty<Any?, Boolean?> = object : ReadWriteProperty<Any?, Boolean?> {
        private var value: Boolean? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
            this.value = value
        }
    }

    /** Whether the user asked for the password to be saved; kept by [savePassword]. */
    var passwordSaved: Boolean? by savePassword

    /** The event of the sign-up request under way; sent when the sign-up ends. */
    var registrationEvent: AnalyticsEvent? = null

    /** The sign-up request failed: loading ends and the generic error shows. */
    fun onRegistrationError() {
        loading.postValue(false)
        errorMessage.postValue(LazyString.UNKNOWN_ERROR_OCCURRED)
    }

    /** A sign-up that ended without an account (refused or failed): handled as [onRegistrationError]. */
    fun handleAuthFailure() = onRegistrationError()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "EmailRegistrationViewModel"

        /** The delegated properties of the model, in declaration order: [passwordSaved]. */
        @JvmField
        val delegatedProperties: Array<DelegatedProperty<Any?>> =
            arrayOf(DelegatedProperty.of<Any?>(EmailRegistrationViewModel::passwordSaved))
    }
}
