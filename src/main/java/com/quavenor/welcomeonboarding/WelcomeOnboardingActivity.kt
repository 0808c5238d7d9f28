package com.quavenor.welcomeonboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavenor.welcome.WelcomeFragment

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
        if (savedInstanceState == null) {
            showFirstScreen()
        }
    }

    /** Shows the welcome screen (sign-up and login), replacing whatever the host held. */
    fun showFirstScreen() {
        val host = checkNotNull(binding).host
        supportFragmentManager.beginTransaction()
            .replace(host.id, WelcomeFragment(), WelcomeFragment.TAG)
            .commit()
    }

    companion object {
        /** Read by callbacks only to have this class initialized first. */
        @JvmField
        val classInit: Int = 0

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, WelcomeOnboardingActivity::class.java)
    }
}
