/*
 * Opens a trial account from the welcome form's preview: picks a country, ticks the agreement and
 * submits while the start-trial request is held back. It then answers with success and waits for a
 * registration log line with is_trial=true.
 */
package app.functions3

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.trial.TrialRegistrationFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A trial account opened from the welcome form's preview sends "registration" with its value 1 and is_trial set. */
@RunWith(RobolectricTestRunner::class)
class TrialRegistrationSendsTheRegistrationEventTest {

    @Test
    fun openedTrialSendsTheRegistrationEvent() {
        dropRequests("start-trial")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // The preview click adds TrialRegistrationFragment to the host's child manager, where it
        // is found by class name once the looper has run.
        form.binding.welcomeCombinePreview.performClick()
        ShadowLooper.idleMainLooper()
        val trial = host.childFragmentManager.findFragmentByTag(TrialRegistrationFragment::class.java.name) as TrialRegistrationFragment
        pickCountry(trial.inputField)
        // Idled after picking, so the work posted by the country pick runs before the agreement
        // tick and the submit.
        ShadowLooper.idleMainLooper()
        trial.requireView().findViewById<CheckBox>(R.id.trial_registration_agreement).performClick()
        trial.submitButton.performClick()

        answerRequest("start-trial", """{"code":"success"}""")
        // Only the event name, its value and is_trial=true are matched; the line's other fields
        // are not checked.
        val sent = { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event registration value=1.0") && "is_trial=true" in it.msg } }
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Polls in 20 ms looper steps for up to 5 seconds; if no line appears, the assertion below
        // fails.
        while (!sent() && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertTrue(sent())
    }
}
