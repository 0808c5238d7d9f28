package com.quavenor.welcome

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The sign-in form as a new user meets it, from the app's first screen, with the server's answers on the socket. */
@RunWith(RobolectricTestRunner::class)
class SignInFormTest {

    @Test
    fun phoneLoginSendsThePhoneNumber() {
        val form = openLoginPage()
        form.binding.phoneInput.numberNational = "+447700900316"
        form.binding.passwordEdit.setText("phone-password")
        form.getSubmitButton().performClick()

        val body = awaitRequest("login").getAsJsonObject("msg").getAsJsonObject("body")
        assertEquals("+447700900316", body.get("identifier").asString.replace(" ", ""))
    }

    @Test
    fun runningLoginShowsTheLoadingText() {
        val form = openLoginPage()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("ingrid.solberg@fjordmail.test")
        form.binding.passwordEdit.setText("loading-password")
        form.getSubmitButton().performClick()

        assertEquals("Loading…", form.getSubmitButton().text.toString())
    }

    @Test
    fun refusedLoginShowsTheServersMessage() {
        val form = openLoginPage()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("oskar.lindqvist@fjordmail.test")
        form.binding.passwordEdit.setText("not-the-password")
        form.getSubmitButton().performClick()

        answer(awaitRequest("login"), """{"code":"invalid_credentials","message":"E-mail or password is not right"}""")
        idleUntil { ShadowToast.getTextOfLatestToast() == "E-mail or password is not right" }
        assertEquals("E-mail or password is not right", ShadowToast.getTextOfLatestToast())
    }

    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    private lateinit var activity: WelcomeOnboardingActivity

    private fun openForm(): WelcomeCombineFragment {
        listOf("login", "register", "recover-password").forEach { dropRequests(it) }
        activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        return host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
    }

    private fun openLoginPage(): WelcomeCombineFragment = openForm().also {
        it.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
    }

    /** The app's first request [name] on the socket, taken off the queue. */
    private fun awaitRequest(name: String): JsonObject {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (System.nanoTime() < end) {
            pending.firstOrNull { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }
                ?.let { pending.remove(it); return JsonParser.parseString(it as String).asJsonObject }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        throw AssertionError("no $name request was sent")
    }

    private fun answer(request: JsonObject, msg: String) =
        WebSocketHandler.handleText("""{"name":"result","request_id":"${request.get("request_id").asString}","msg":$msg}""", false)

    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (!done() && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }
}
