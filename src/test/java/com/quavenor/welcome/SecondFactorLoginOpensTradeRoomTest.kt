/*
 * Checks a login that goes through a second-factor code all the way to the trade room. The login
 * is answered with "verify" and staged token staged-1. The app's own verify request must carry
 * that token, and its answer gives check-2 and opens the code check fragment. The code typed there
 * must be sent with check-2, and a plain success to that verify ends the welcome activity and
 * starts the trade room. Messages are read from the websocket handler's static pending queue,
 * starting at a snapshot index taken before each step.
 */
package com.quavenor.welcome

import android.view.inputmethod.EditorInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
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
 * A login that the auth service answers with a request for a second factor asks for the code
 * (the check of the staged login) and opens the code check; the code typed there, once the
 * service accepts it, opens the trade room.
 */
@RunWith(RobolectricTestRunner::class)
class SecondFactorLoginOpensTradeRoomTest {

    @Test
    fun codeCheckAfterLoginOpensTheTradeRoom() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("second@example.com")
        form.binding.passwordEdit.setText("secret-password")
        // A snapshot taken before submit, so that only this login's messages are searched.
        val sent = pending.size
        form.getSubmitButton().performClick()

        val login = awaitRequest("login", sent)
        WebSocketHandler.handleText(
            """{"name":"result","request_id":"${login.get("request_id").asString}","msg":{"code":"verify","token":"staged-1","verify_method":"SMS"}}""",
            false
        )
        // The first verify after the snapshot is the one the app sends on its own once the login
        // is answered with "verify".
        val verify = awaitRequest("verify", sent)
        assertEquals("staged-1", verify.getAsJsonObject("msg").getAsJsonObject("body").get("staged_token").asString)
        WebSocketHandler.handleText(
            """{"name":"result","request_id":"${verify.get("request_id").asString}","msg":{"code":"success","token":"check-2","ttl":60}}""",
            false
        )
        // One 10-second deadline covers both the wait for the code check fragment and the later
        // wait for the activity to finish.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) == null && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        val check = host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) as VerifyAuthFragment
        // A new snapshot, so the automatic verify found above is not matched again as the code
        // confirmation.
        val typed = pending.size
        check.binding.code.setText("123456")
        // The IME done action is what submits the typed code; no button is clicked.
        check.binding.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val confirm = awaitRequest("verify", typed)
        assertEquals("123456", confirm.getAsJsonObject("msg").getAsJsonObject("body").get("code").asString)
        // The confirmation must carry check-2, the token from the first verify answer, not the
        // login's staged-1.
        assertEquals("check-2", confirm.getAsJsonObject("msg").getAsJsonObject("body").get("staged_token").asString)
        // A success with no token finishes the second factor. The loop below then waits for the
        // activity to finish.
        WebSocketHandler.handleText("""{"name":"result","request_id":"${confirm.get("request_id").asString}","msg":{"code":"success"}}""", false)
        while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertEquals(LanteRelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * A reflective read of the handler's static outgoing queue; its entries are parsed as JSON
     * strings.
     */
    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Same search as in the other login tests, but with a 5-second limit. It sleeps 20 ms between
     * tries and does not run the main looper.
     */
    private fun awaitRequest(name: String, sent: Int): JsonObject {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (System.nanoTime() < end) {
            pending.drop(sent).map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == name }
                ?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $name request was sent")
    }
}
