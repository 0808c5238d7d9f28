package com.quavenor.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The screens of the welcome flow, kept by the [WelcomeFragment] that shows them: [screen] is the
 * one on top of the flow's own back stack.
 */
class WelcomeViewModel : ViewModel() {

    private val stack = ArrayList<WelcomeScreen>()
    private val current = MutableLiveData<WelcomeScreen>()

    val screen: LiveData<WelcomeScreen>
        get() = current

    /** Opens [screen] over the current one; [back] returns to it. */
    fun openScreen(screen: WelcomeScreen) {
        stack.add(screen)
        current.value = screen
    }

    /**
     * [openScreen]; password recovery is opened from the login page, so the sign-up and login
     * screen beneath it is kept on its login page, which [back] returns to.
     */
    fun navigate(screen: WelcomeScreen) {
        if (screen == PasswordRecoveryScreen && stack.lastOrNull() is CombineScreen) stack[stack.size - 1] = CombineScreen(false)
        openScreen(screen)
    }

    /** Shows [screen] in place of the current one. */
    fun showScreen(screen: WelcomeScreen) {
        if (stack.isNotEmpty()) stack.removeAt(stack.size - 1)
        openScreen(screen)
    }

    private val trialClosed = MutableLiveData<Unit>()

    /** Told each time the trial registration shown over the flow is closed. */
    val trialRegistrationClosed: LiveData<Unit>
        get() = trialClosed

    fun onTrialRegistrationClosed() {
        trialClosed.value = Unit
    }

    /** Whether a previous screen is there to go [back] to. */
    fun canGoBack(): Boolean = stack.size > 1

    /** Goes back to the previous screen; false when there is none. */
    fun back(): Boolean {
        if (stack.size < 2) return false
        stack.removeAt(stack.size - 1)
        current.value = stack.last()
        return true
    }

    companion object {
        /** The model of the [WelcomeFragment] that is [fragment] or hosts it. */
        @JvmStatic
        fun get(fragment: Fragment): WelcomeViewModel {
            var host: Fragment? = fragment
            while (host != null && host !is WelcomeFragment) host = host.parentFragment
            return ViewModelProvider(host ?: fragment)[WelcomeViewModel::class.java]
        }
    }
}
