/*
 * Checks what happens when the server refuses to send the second-factor code by the method picked
 * in the sheet. The login and the first verify are answered to reach the code check. The settings
 * answer lists SMS and EMAIL as enabled, and the another-method link is clicked to open the sheet.
 * The second row is picked, and its verify is answered with "requests_limit_exceeded" and a
 * message. That message must appear as a toast, and the sheet must stay added. The finally block
 * clears the answers and remembered requests for the names used.
 */
package com.quavenor.welcome

import android.view.View
import android.view.ViewGroup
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
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The server refuses to send the second-factor code by the method picked in the sheet: the sheet stays and tells why. */
@RunWith(RobolectricTestRunner::class)
class SecondFactorRefusedMethodSwitchIsToldTest {

    @Test
    fun refusedSwitchShowsTheServersMessage() {
        try {
            dropRequests("get-two-factor-settings")
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
            form.binding.pager.currentItem = 1
            ShadowLooper.idleMainLooper()
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("refused-switch@example.com")
            form.binding.passwordEdit.setText("secret-password")
            val sent = pending.size
            form.getSubmitButton().performClick()
            val login = awaitRequest("login", sent)
            // This "verify" result with staged-11 moves the login into the second-factor step.
            WebSocketHandler.handleText("""{"name":"result","request_id":"${login.get("request_id").asString}","msg":{"code":"verify","token":"staged-11","verify_method":"SMS"}}""", false)
            // The first verify after the login snapshot is the one the app sends by itself.
            val ask = awaitRequest("verify", sent)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${ask.get("request_id").asString}","msg":{"code":"success","token":"check-12","ttl":60}}""", false)
            val check = await { host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) as VerifyAuthFragment? }
            // Only two methods are listed, so the sheet's rows are indexes 0 and 1.
            answerRequest("get-two-factor-settings", """{"methods":[{"method":"SMS","enabled":true},{"method":"EMAIL","enabled":true}]}""")
            await { check.binding.anotherMethod.takeIf { it.visibility == View.VISIBLE } }.performClick()
            ShadowLooper.idleMainLooper()

            val sheet = check.childFragmentManager.findFragmentByTag(ChooseFactorBottomSheet::class.java.name) as ChooseFactorBottomSheet
            val rows = sheet.requireView() as ViewGroup
            // Clears earlier toasts, so the latest toast checked below can only come from the
            // refused switch.
            ShadowToast.reset()
            // The snapshot is taken just before the pick, so the earlier automatic verify is
            // skipped.
            val picked = pending.size
            (rows.getChildAt(1).findViewById<TextView>(R.id.asset_name_text).parent as View).performClick()
            val byEmail = awaitRequest("verify", picked)
            // An error code with a message, and no token, stands for the server's refusal.
            WebSocketHandler.handleText("""{"name":"result","request_id":"${byEmail.get("request_id").asString}","msg":{"code":"requests_limit_exceeded","message":"Too many codes asked"}}""", false)

            // The toast must show the server's own message text; await keeps the looper running
            // until a toast exists.
            assertEquals("Too many codes asked", await { ShadowToast.getTextOfLatestToast() })
            // On a refusal the sheet is expected to stay open, unlike after a successful switch.
            assertTrue(sheet.isAdded)
        } finally {
            dropRequests("verify")
            dropRequests("get-two-factor-settings")
            for (name in listOf("login", "verify", "get-two-factor-settings")) ServerRequest.forget(name)
        }
    }

    /**
     * A reflective read of the handler's static outgoing queue of JSON strings, shared by every
     * test in the process.
     */
    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Runs the main looper in 20 ms slices until find returns a value, or throws after 10 seconds.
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
     * Finds the first message after index sent with the given msg.name. It sleeps between tries
     * and fails after 10 seconds.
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
