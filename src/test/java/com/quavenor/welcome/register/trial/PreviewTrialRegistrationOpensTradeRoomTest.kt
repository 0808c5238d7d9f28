/*
 * Opens the trial registration from the welcome form's preview and picks a country with the shared
 * pickCountry helper. It then ticks the agreement and submits. After that, start-trial is answered
 * with success, and the test waits for the welcome activity to finish. The check is that the next
 * activity started is LanteRelActivity.
 */
package com.quavenor.welcome.register.trial

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The welcome form's preview opens the trial registration; a country and the terms accepted there open a trial account (start-trial) and the trade room. */
@RunWith(RobolectricTestRunner::class)
class PreviewTrialRegistrationOpensTradeRoomTest {

    @Test
    fun previewCountryAndTermsOpenTheTradeRoom() {
        dropRequests("start-trial")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.welcomeCombinePreview.performClick()
        ShadowLooper.idleMainLooper()
        val trial = host.childFragmentManager.findFragmentByTag(TrialRegistrationFragment::class.java.name) as TrialRegistrationFragment
        // pickCountry works on the trial screen's input field; the idle after it lets the pick
        // settle before the agreement is ticked.
        pickCountry(trial.inputField)
        ShadowLooper.idleMainLooper()
        trial.requireView().findViewById<CheckBox>(R.id.trial_registration_agreement).performClick()
        trial.submitButton.performClick()

        // Answered only after the submit click, once the trial request has been made.
        answerRequest("start-trial", """{"code":"success"}""")
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Polls in 20 ms steps for up to 5 seconds until the activity is finishing. If it never
        // finishes, the loop just stops at the deadline. The assertion below then fails, either on
        // the wrong class name or on a null started intent.
        while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        assertEquals(LanteRelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
