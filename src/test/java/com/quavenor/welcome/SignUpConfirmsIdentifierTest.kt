/*
 * Two tests share signUp, which fills and submits the sign-up page, answers "register" with
 * success, and builds the trade room from the intent the welcome activity started. The checks then
 * look in the room's fragments. An e-mail sign-up must show an EmailConfirmFragment under
 * EmailNavigatorFragment, and a phone sign-up a PhoneInputFragment under PhoneNavigatorFragment,
 * each with its view created.
 */
package com.quavenor.welcome

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.emailconfirmation.EmailNavigatorFragment
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** An accepted sign-up opens the trade room with the confirmation of the e-mail or phone signed up with over it. */
@RunWith(RobolectricTestRunner::class)
class SignUpConfirmsIdentifierTest {

    @Test
    fun emailSignUpOpensTheEmailCodeCheck() {
        val room = signUp { it.binding.phoneEmailToggle.performClick(); it.binding.emailEdit.setText("ada.berg@fjordmail.test") }
        // first throws if the room holds no EmailNavigatorFragment, which fails the test before
        // the view check.
        val host = room.supportFragmentManager.fragments.first { it is EmailNavigatorFragment }
        // A non-null view means the fragment got as far as creating its view, not just being
        // added.
        assertNotNull(host.childFragmentManager.fragments.firstOrNull { it is EmailConfirmFragment }?.view)
    }

    @Test
    fun phoneSignUpOpensThePhoneConfirmation() {
        val room = signUp { it.binding.phoneInput.numberNational = "+447700900317" }
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        assertNotNull(host.childFragmentManager.fragments.firstOrNull { it is PhoneInputFragment }?.view)
    }
}

/** Fills the sign-up form ([identifier] types the e-mail or phone), sends it, and opens the room the accepted sign-up starts. */
internal fun signUp(identifier: (WelcomeCombineFragment) -> Unit): LanteRelActivity {
    dropRequests("register")
    val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
    val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
    // The lambda runs on the form's starting page, before the password, country and terms are set.
    identifier(form)
    form.binding.passwordEdit.setText("signup-password")
    pickCountry(form.binding.countryEdit)
    form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
    ShadowLooper.idleMainLooper()
    form.getSubmitButton().performClick()
    answerRequest("register", """{"code":"success"}""")
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
    // Waits up to 5 s for the welcome activity to finish; nothing here fails on timeout.
    while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    // Building from nextStartedActivity gives the room the intent that the accepted sign-up
    // started, so it sees whatever that intent carries.
    val room = Robolectric.buildActivity(LanteRelActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    ShadowLooper.idleMainLooper()
    return room
}
