/*
 * Walks an e-mail login into the second-factor check and then switches the code method. The login
 * is answered with "verify" and a staged token, and the first verify request is answered with a
 * check token. The two-factor settings answer lists SMS and EMAIL as enabled and PUSH as disabled,
 * which should make the another-method link appear. The sheet must list only the two enabled
 * methods, in order. Picking e-mail must send a verify with method EMAIL and the current check
 * token. The new token from that answer must then go with the code typed afterwards. Each wait
 * takes a fresh pending.size, so that only messages sent after that step are searched.
 */
package com.quavenor.welcome

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.sybefen.ChooseFactorBottomSheet
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A login confirmed by a second factor, for a user with SMS and e-mail on, offers another method:
 * the sheet lists both, and the e-mail row asks the code by e-mail; the code typed then goes with
 * the check that answer gave.
 */
@RunWith(RobolectricTestRunner::class)
class SecondFactorAnotherMethodAsksCodeByItTest {

    @Test
    fun pickedMethodAsksTheCodeByIt() {
        // The finally block runs cleanup for the request names used here even when an assertion
        // fails, so the next test does not meet them.
        try {
            dropRequests("get-two-factor-settings")
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
            form.binding.pager.currentItem = 1
            ShadowLooper.idleMainLooper()
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("factors@example.com")
            form.binding.passwordEdit.setText("secret-password")
            val sent = pending.size
            form.getSubmitButton().performClick()
            val login = awaitRequest("login", sent)
            // handleText plays an incoming server message; the "verify" code with token staged-7
            // puts the login into the second-factor step.
            WebSocketHandler.handleText("""{"name":"result","request_id":"${login.get("request_id").asString}","msg":{"code":"verify","token":"staged-7","verify_method":"SMS"}}""", false)
            // Searches from the same snapshot as the login, because this verify is sent by the app
            // itself in answer to the "verify" result, not by any user action.
            val ask = awaitRequest("verify", sent)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${ask.get("request_id").asString}","msg":{"code":"success","token":"check-8","ttl":60}}""", false)
            val check = await { host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) as VerifyAuthFragment? }
            // PUSH is disabled, so the sheet is expected to show two rows, not three.
            answerRequest("get-two-factor-settings", """{"methods":[{"method":"SMS","enabled":true},{"method":"EMAIL","enabled":true},{"method":"PUSH","enabled":false}]}""")
            // The link is clicked only once it is visible; the test waits for that after the
            // settings answer.
            await { check.binding.anotherMethod.takeIf { it.visibility == View.VISIBLE } }.performClick()
            ShadowLooper.idleMainLooper()

            val sheet = check.childFragmentManager.findFragmentByTag(ChooseFactorBottomSheet::class.java.name) as ChooseFactorBottomSheet
            val rows = sheet.requireView() as ViewGroup
            // Reads each row's title view, in row order.
            val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.asset_name_text) }
            assertEquals(listOf(R.string.verify_method_sms_name, R.string.verify_method_email_name).map(activity::getString), titles.map { it.text.toString() })
            val picked = pending.size
            (titles[1].parent as View).performClick()
            val byEmail = awaitRequest("verify", picked)
            assertEquals("EMAIL", byEmail.getAsJsonObject("msg").getAsJsonObject("body").get("method").asString)
            // The switch must send check-8, the token from the first verify answer, not the
            // login's staged-7.
            assertEquals("check-8", byEmail.getAsJsonObject("msg").getAsJsonObject("body").get("staged_token").asString)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${byEmail.get("request_id").asString}","msg":{"code":"success","token":"check-9","ttl":60}}""", false)
            // A successful switch answer is expected to dismiss the sheet, so the test waits until
            // it is no longer added.
            await { sheet.takeIf { !it.isAdded } }

            val typed = pending.size
            check.binding.code.setText("654321")
            check.binding.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
            val confirm = awaitRequest("verify", typed).getAsJsonObject("msg").getAsJsonObject("body")
            // check-9 comes from the switch answer and must have replaced check-8 for the code
            // check.
            assertEquals("check-9", confirm.get("staged_token").asString)
            assertEquals("EMAIL", confirm.get("method").asString)
            assertEquals("654321", confirm.get("code").asString)
        } finally {
            dropRequests("verify")
            for (name in listOf("login", "verify", "get-two-factor-settings")) ServerRequest.forget(name)
        }
    }

    /**
     * Read by reflection from a static field (get(null)). It holds outgoing messages as JSON
     * strings, each with a request_id and a msg object carrying name and body.
     */
    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Polls find, running the main looper in 20 ms slices between tries so that posted UI work can
     * advance. It returns the first non-null result, or throws after 10 seconds.
     */
    private fun <T : Any> await(find: () -> T?): T {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (System.nanoTime() < end) {
            find()?.let { return it }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("not reached")
    }

    /**
     * Returns the first message at or after index sent whose msg.name equals name. For example,
     * with sent = 3 and five queued messages, only items 3 and 4 are checked. It sleeps between
     * tries instead of idling the looper, and throws after 10 seconds.
     */
    private fun awaitRequest(name: String, sent: Int): JsonObject {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (System.nanoTime() < end) {
            pending.drop(sent).map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == name }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $name request was sent")
    }
}
