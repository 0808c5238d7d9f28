/*
 * Drives the SMS two-factor path: the room's callback deep link starts the security screen, the
 * test answers its settings request with SMS off and taps the single Switch. The phone navigator
 * must then open in enable mode that skips phone input. A code typed into the confirm fragment is
 * followed by two send-code answers, after which the confirm fragment's view must be gone. The
 * account gets a phone number for the run and is restored afterwards, and both requests are
 * forgotten, so later tests see the earlier state.
 */
package com.quavenor.security.twofactor.single

import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenCallbackDeeplink
import com.quavenor.menu.security.SecurityActivity
import com.quavenor.phoneconfirmation.Enable2FA
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The two-factor settings' SMS switch turns two-step sign-in on through the code sent to the account's phone. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSmsSwitchConfirmsByPhoneCodeTest {

    @Test
    fun smsSwitchSendsTheCodeToEnable() {
        val account = CoreApp.account()
        // The account gets a phone number for this run; the mode asserted below expects phone
        // input to be skipped.
        CoreApp.setAccount(account.copy(phone = "+35799123456"))
        try {
            // ServerRequest.forget and dropRequests clear what earlier tests left for both names,
            // so this test's screens send fresh requests and get this test's answers.
            for (name in listOf("get-two-factor-settings", "send-code")) { ServerRequest.forget(name); dropRequests(name) }
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenCallbackDeeplink)
            ShadowLooper.idleMainLooper()
            // Robolectric records started activities instead of launching them, so the security
            // screen is built from the room's next started intent.
            val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            // Settings arrive with SMS disabled, so clicking the switch asks to turn it on.
            answerRequest("get-two-factor-settings", """{"methods":[{"method":"SMS","enabled":false}]}""")
            val settings = security.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView() as ViewGroup
            (0 until settings.childCount).map { settings.getChildAt(it) }.filterIsInstance<Switch>().single().performClick()
            ShadowLooper.idleMainLooper()

            val host = security.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
            assertEquals(Enable2FA(isOn = true, isSkipPhoneInput = true), host.mode)
            val confirm = host.childFragmentManager.fragments.first { it is PhoneConfirmFragment }
            confirm.requireView().findViewById<EditText>(R.id.otpView).setText("12345")
            // The kyc service takes the code first, then the auth service turns the factor on.
            answerRequest("send-code", """{"code":"success"}""")
            answerRequest("send-code", """{"code":"success"}""")
            ShadowLooper.idleMainLooper()
            // A null view means the confirm fragment was removed after both answers.
            assertEquals(null, confirm.view)
        } finally {
            // Restores the account and forgets both requests even when an assertion fails, so
            // later tests are unaffected.
            CoreApp.setAccount(account)
            ServerRequest.forget("get-two-factor-settings")
            ServerRequest.forget("send-code")
        }
    }
}
