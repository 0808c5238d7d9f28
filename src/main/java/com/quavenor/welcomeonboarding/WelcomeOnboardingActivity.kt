package com.quavenor.welcomeonboarding

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.GlobalLayoutCallback
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.util.AppLauncher
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.WelcomeStateViewModel
import onboarding2.OnboardingPositionTask
import onboarding2.OnboardingStateObserver

/**
 * The first screen: sign-up and login ([WelcomeFragment]) under the start's logo overlay
 * ([binding]'s background and container), which the onboarding tasks line up and fade out.
 */
class WelcomeOnboardingActivity : AppCompatActivity() {
    @JvmField
    var binding: WelcomeOnboardingBinding? = null

    /** Set once the overlay's fade has started. */
    @JvmField
    var fadeStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = WelcomeOnboardingBinding.create(this)
        binding = views
        setContentView(views.root)
        // Once laid out, the logo overlay fades out (first-commit OnboardingPositionTask kind 0); no rect
        // to line the logo up with is handed here, so it stays in place.
        views.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(views.root, OnboardingPositionTask(this, Rect(), 0)))
        if (savedInstanceState == null) {
            showWelcome()
        }
        // How the welcome flow ends decides where the app goes next (the trade room once signed in).
        WelcomeStateViewModel.get(this).authDoneData.observe(this, OnboardingStateObserver(this, 0))
    }

    /**
     * Opens the app's first screen after a registration: the trade room, on the new account, with
     * the confirmation of the e-mail or phone signed up with over it.
     */
    fun showFirstScreen() {
        val identifier = WelcomeStateViewModel.get(this).signUpIdentifier
        startActivity(LanteRelActivity.createIntent(this).putExtra(LanteRelActivity.EXTRA_SIGN_UP_IDENTIFIER, identifier))
        finish()
    }

    /** Shows the welcome screen (sign-up and login), replacing whatever the host held. */
    private fun showWelcome() {
        val host = checkNotNull(binding).host
        supportFragmentManager.beginTransaction()
            .replace(host.id, WelcomeFragment(), WelcomeFragment.TAG)
            .commit()
    }

    /**
     * After a sign-up that ended a trial account (opened from the room with "is_trial_ending"), the
     * user goes back to the trade room, now on the registered account.
     */
    fun showTrialEndingScreen() {
        AppLauncher.open(this)
    }

    companion object {
        /** Read by callbacks only to have this class initialized first. */
        @JvmField
        val classInit: Int = 0

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, WelcomeOnboardingActivity::class.java)
    }
}
