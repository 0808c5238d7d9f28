/*
 * Drives the welcome onboarding activity under Robolectric and checks that a finished login starts
 * the trade room activity. The first test fills the login form by e-mail and submits it. It then
 * finds the "login" message the app put on the websocket handler's private pending queue and feeds
 * back a success result carrying that message's request_id. Last, it idles the main looper until
 * the activity finishes. The second test marks the shared welcome state as logged in while the
 * activity is stopped, and expects the trade room to start once the activity is resumed.
 */
package com.quavenor.welcome

import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.welcome.combine.WelcomeCombineFragment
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

/** A login that the auth service accepts ends the welcome flow and opens the trade room. */
@RunWith(RobolectricTestRunner::class)
class AcceptedLoginOpensTradeRoomTest {

    @Test
    fun acceptedLoginOpensTheTradeRoom() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // Page 1 of the pager holds the login form. The idle after the switch lets that page
        // attach before its fields are used.
        form.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("trader@example.com")
        form.binding.passwordEdit.setText("secret-password")
        // The pending queue is a static field, so it is shared by every test in the process. Its
        // size before submit marks where this test's messages begin, and drop(sent) below skips
        // everything older.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val sent = pending.size
        form.getSubmitButton().performClick()

        // One 5-second deadline covers both the wait for the login message and the wait for the
        // activity to finish.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        var id: String? = null
        // Polls every 20 ms, because the login message may reach the queue some time after the
        // click.
        while (id == null && System.nanoTime() < end) {
            id = pending.drop(sent).map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == "login" }?.get("request_id")?.asString
            if (id == null) Thread.sleep(20)
        }
        WebSocketHandler.handleText("""{"name":"result","request_id":"$id","msg":{"code":"success"}}""", false)
        val app = shadowOf(activity)
        // Idles in 20 ms slices until the welcome activity finishes or the shared deadline passes.
        while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertEquals(LanteRelActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun loginEndedInTheBackgroundOpensTheTradeRoomOnReturn() {
        val controller = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup()
        val activity = controller.get()
        controller.pause().stop()
        // The login is marked done between stop and restart. The assertion below expects the trade
        // room launch to happen once the activity is back in front.
        WelcomeStateViewModel.get(activity).onLoggedIn()
        controller.restart().start().resume()
        ShadowLooper.idleMainLooper()

        assertEquals(LanteRelActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
