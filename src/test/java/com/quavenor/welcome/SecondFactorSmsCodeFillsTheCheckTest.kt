/*
 * Checks that an SMS code read through the SMS user consent flow fills the second-factor field and
 * is sent for checking. A login is driven to the code check fragment as in the other second-factor
 * tests. Then an SMS_RETRIEVED broadcast carrying a consent intent is sent, and the app is
 * expected to start that intent for a result. Feeding back RESULT_OK with the message text must
 * put the code into the field and send a verify with that code and the check token from the first
 * verify answer, with no IME action needed.
 */
package com.quavenor.welcome

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * On the second-factor screen of a sign-in, the SMS with the code, read with the user's consent,
 * fills the code field and the code is sent for the check.
 */
@RunWith(RobolectricTestRunner::class)
class SecondFactorSmsCodeFillsTheCheckTest {

    @Test
    fun smsCodeIsFilledInAndChecked() {
        try {
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
            form.binding.pager.currentItem = 1
            ShadowLooper.idleMainLooper()
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("sms@example.com")
            form.binding.passwordEdit.setText("secret-password")
            val sent = pending.size
            form.getSubmitButton().performClick()
            val login = awaitRequest("login", sent)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${login.get("request_id").asString}","msg":{"code":"verify","token":"staged-5","verify_method":"SMS"}}""", false)
            val ask = awaitRequest("verify", sent)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${ask.get("request_id").asString}","msg":{"code":"success","token":"check-6","ttl":60}}""", false)
            // One 10-second limit for the code check fragment to be added after the verify answer.
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) == null && System.nanoTime() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            }
            val check = host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) as VerifyAuthFragment

            // A snapshot taken before the SMS arrives, so the earlier automatic verify is not
            // matched as the code check.
            val typed = pending.size
            // Only the action matters here: the test compares it with the intent the app starts.
            val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
            // The broadcast goes through the application context, with the consent intent under
            // EXTRA_CONSENT_INTENT, as the SMS Retriever API delivers it.
            activity.application.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
            ShadowLooper.idleMainLooper()
            // The app must have started the consent intent for a result; the next line answers it.
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(consent.action, asked.intent.action)
            // The result carries the full SMS text. The assertion below expects only the digits,
            // 482135, to end up in the field.
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: 482135"))
            ShadowLooper.idleMainLooper()
            assertEquals("482135", check.binding.code.text.toString())
            // No done action is sent, so this verify must be triggered by the filled code alone.
            val confirm = awaitRequest("verify", typed)
            assertEquals("482135", confirm.getAsJsonObject("msg").getAsJsonObject("body").get("code").asString)
            // check-6 comes from the first verify answer; the login's staged-5 must not be used
            // for the code check.
            assertEquals("check-6", confirm.getAsJsonObject("msg").getAsJsonObject("body").get("staged_token").asString)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${confirm.get("request_id").asString}","msg":{"code":"success"}}""", false)
            // Lets the success answer be handled before the finally block clears the requests.
            ShadowLooper.idleMainLooper()
        } finally {
            dropRequests("verify")
            dropRequests("get-two-factor-settings")
            for (name in listOf("login", "verify", "get-two-factor-settings")) ServerRequest.forget(name)
        }
    }

    /**
     * A reflective read of the handler's static outgoing queue of JSON strings.
     */
    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Unlike the same helper in the other tests, this one also idles the main looper on each try,
     * so work posted by the SMS result can run while it waits. It throws after 10 seconds.
     */
    private fun awaitRequest(name: String, sent: Int): JsonObject {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper()
            pending.drop(sent).map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == name }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $name request was sent")
    }
}
