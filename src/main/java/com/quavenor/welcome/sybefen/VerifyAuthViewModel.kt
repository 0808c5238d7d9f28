package com.quavenor.welcome.sybefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeStateViewModel

/**
 * The second-factor check after login or sign-up: the methods the user may get a code by, whether
 * a check runs, the error to show, and the welcome screen to go to next.
 */
class VerifyAuthViewModel : ViewModel() {

    val availableMethods = MutableLiveData<List<VerifyMethod>>()

    val progress = MutableLiveData(false)

    val errorMessage = MutableLiveData<String?>()

    val screen = MutableLiveData<WelcomeScreen>()

    /** The welcome flow's shared state, set by the screen that shows this check; told when it passes. */
    lateinit var authViewModel: WelcomeStateViewModel

    fun showError(message: String?) {
        errorMessage.value = message
    }
}
