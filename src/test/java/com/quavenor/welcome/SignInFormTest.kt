/*
 * Runs the welcome form the way a new user sees it. Most tests build WelcomeOnboardingActivity
 * directly through openForm or openLoginPage. openFromStart instead goes through LauncherActivity
 * against a local HTTP server whose feature list turns on registration. Requests are read from
 * WebSocketHandler's private pending queue by reflection. awaitRequest removes the entry it
 * returns, so a second wait for the same name finds a newer request. answer feeds a result with
 * the matching request_id back through handleText. idleUntil gives up silently after 5 s, so the
 * assertion that follows it is what reports a timeout.
 */
package com.quavenor.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.launcher.LauncherActivity
import com.quavenor.menu.MenuFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.recover.ForgotPasswordFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import com.sun.net.httpserver.HttpServer
import countries.pickCountry
import java.net.InetSocketAddress
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The sign-in form as a new user meets it, from the app's first screen, with the server's answers on the socket. */
@RunWith(RobolectricTestRunner::class)
class SignInFormTest {

    @Test
    fun loginTabOfAServerThatTurnsItOnOpensTheLoginPage() {
        openFromStart()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, shownForm().binding.tabs.visibility)
        // The tab is found by its label in the tab strip, so the label must match the tab text
        // exactly.
        findByText(shownForm().binding.tabs, activity.getString(R.string.welcome_login_button))!!.performClick()
        ShadowLooper.idleMainLooper()

        // Page 1 of the pager is the login page throughout these tests; openLoginPage selects it
        // the same way.
        assertEquals(1, shownForm().binding.pager.currentItem)
    }

    @Test
    fun phoneEmailSwitchShowsItsWordAndMovesBetweenTheFields() {
        openFromStart()
        ShadowLooper.idleMainLooper()
        findByText(shownForm().binding.tabs, activity.getString(R.string.welcome_login_button))!!.performClick()
        ShadowLooper.idleMainLooper()
        val form = shownForm()
        val switch = form.binding.phoneEmailToggle
        fun shows(word: String, phone: Boolean) {
            activity.window.decorView.run {
                // The whole window is measured and laid out at 1080 by 1920 before each check, so
                // the switch has a real width after its text changes; an unlaid view keeps width 0
                // and would fail the width check.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            assertEquals(word, switch.text.toString())
            assertTrue(switch.isShown && switch.width > 0)
            assertEquals(phone, form.binding.phoneInput.isShown)
            assertEquals(!phone, form.binding.emailInput.isShown)
        }
        // The switch names the mode it switches to: while the phone field shows, it reads "Use
        // e-mail".
        shows("Use e-mail", phone = true)
        switch.performClick()
        shows("Use phone", phone = false)
        switch.performClick()
        shows("Use e-mail", phone = true)
    }

    @Test
    fun phoneLoginSendsThePhoneNumber() {
        val form = openLoginPage()
        form.binding.phoneInput.numberNational = "+447700900316"
        form.binding.passwordEdit.setText("phone-password")
        form.getSubmitButton().performClick()

        val body = awaitRequest("login").getAsJsonObject("msg").getAsJsonObject("body")
        // Spaces are removed before comparing, so an identifier sent with spaces between groups of
        // digits still matches.
        assertEquals("+447700900316", body.get("identifier").asString.replace(" ", ""))
    }

    @Test
    fun runningLoginShowsTheLoadingText() {
        val form = openLoginPage()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("ingrid.solberg@fjordmail.test")
        form.binding.passwordEdit.setText("loading-password")
        form.getSubmitButton().performClick()

        // The login is never answered, so the button text is read while the request is still open.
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
        // The toast carries the server's own message text from the refusal.
        idleUntil { ShadowToast.getTextOfLatestToast() == "E-mail or password is not right" }
        assertEquals("E-mail or password is not right", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recoveryScreenSendsTheEmailAndReturnsToLogin() {
        val email = openRecovery().emailInput!!
        email.text = "astrid.berg@fjordmail.test"
        // The recover button is looked up by its label across the host's whole view, not only in
        // the recovery fragment.
        findByText(host.requireView(), activity.getString(R.string.recover_password))!!.performClick()

        val request = awaitRequest("recover-password")
        assertEquals("astrid.berg@fjordmail.test", request.getAsJsonObject("msg").getAsJsonObject("body").get("email").asString)
        answer(request, """{"code":"success"}""")
        idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.password_recovered) }
        assertEquals(activity.getString(R.string.password_recovered), ShadowToast.getTextOfLatestToast())
        // After the success toast the host is back on the login page, index 1.
        assertEquals(1, shownForm().binding.pager.currentItem)
    }

    @Test
    fun backOnRecoveryReturnsToLogin() {
        openRecovery()
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        // Back is handled inside the welcome flow: the activity does not finish.
        assertFalse(activity.isFinishing)
        assertEquals(1, shownForm().binding.pager.currentItem)
    }

    @Test
    fun acceptedSignUpOpensTheTradeRoom() {
        val form = openForm()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("liv.haugen@fjordmail.test")
        form.binding.passwordEdit.setText("signup-password")
        pickCountry(form.binding.countryEdit)
        // The pager is not moved here; openForm leaves the form on its starting page, and
        // submitting it sends "register".
        form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
        ShadowLooper.idleMainLooper()
        form.getSubmitButton().performClick()

        answer(awaitRequest("register"), """{"code":"success"}""")
        // An accepted sign-up finishes the welcome activity, and the component of the intent it
        // started shows where it went.
        idleUntil { activity.isFinishing }
        assertEquals(LanteRelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutSendsTheLogoutAndTheNextLoginAsksTheServer() {
        // Each call rebuilds the welcome activity through openLoginPage, which first drops earlier
        // login, register and recover-password requests.
        fun logIn(): JsonObject {
            val form = openLoginPage()
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("nils.dahl@fjordmail.test")
            form.binding.passwordEdit.setText("session-password")
            form.getSubmitButton().performClick()
            return awaitRequest("login")
        }
        answer(logIn(), """{"code":"success","token":"ssid-nils"}""")
        idleUntil { activity.isFinishing }
        // The room is built with a plain intent, not the one the welcome activity started.
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        room.tradeFragment()!!.menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        // The log-out item is waited for by its tag, since it may not be there when the menu first
        // shows.
        idleUntil { menu.view?.findViewWithTag<View>("LogOut") != null }
        menu.requireView().findViewWithTag<View>("LogOut").performClick()

        // Log-out is observed only through the message logged under the "Logout" tag.
        idleUntil { ShadowLog.getLogsForTag("Logout").any { it.msg == "logging out" } }
        assertTrue(ShadowLog.getLogsForTag("Logout").any { it.msg == "logging out" })
        // The second login gets no answer. awaitRequest throws if no new login request is sent
        // within 5 s, which makes this the test's last check.
        logIn()
    }

    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Set by openFromStart or openForm; host and shownForm throw on an unset lateinit if neither
     * has run first.
     */
    private lateinit var activity: WelcomeOnboardingActivity

    /**
     * A getter, so every use looks the fragment up again in whichever activity is current.
     */
    private val host get() = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!

    private fun shownForm() = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment

    /** The app from its launcher, with a server whose features turn on the login tab. */
    private fun openFromStart() {
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // config URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v2/features") { exchange ->
            val body = """{"features":[{"name":"welcome-registration","status":"enabled"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val config = Config.getInstance()
        // The config points at the local server only inside this try block. The finally block
        // restores it and stops the server, so the launcher has to finish within the idleUntil
        // below.
        Config.setInstance(Config("http://127.0.0.1:${server.address.port}/"))
        try {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            idleUntil { launcher.isFinishing }
            // The welcome activity is built from the intent the launcher started rather than from
            // a fresh one.
            activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        } finally {
            Config.setInstance(config)
            server.stop(0)
        }
    }

    private fun openForm(): WelcomeCombineFragment {
        listOf("login", "register", "recover-password").forEach { dropRequests(it) }
        activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return shownForm()
    }

    /** The recovery screen, opened by the login page's forgot-password link. */
    private fun openRecovery(): ForgotPasswordFragment {
        val form = openLoginPage()
        findByText(form.binding.pager, activity.getString(R.string.forgot_password))!!.performClick()
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.findFragmentByTag(ForgotPasswordFragment::class.java.name) as ForgotPasswordFragment
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text matches
     * exactly, or null if none does; a matching TextView is returned before any check for
     * children.
     */
    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    private fun openLoginPage(): WelcomeCombineFragment = openForm().also {
        it.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
    }

    /** The app's first request [name] on the socket, taken off the queue. */
    private fun awaitRequest(name: String): JsonObject {
        // Each round scans the whole queue, idles the main looper so the app can send, and sleeps
        // 20 ms. The match is removed, so in the log-out test the second logIn can find only the
        // new login request.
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

    /**
     * The loop ends when done() holds or after 5 s, whichever comes first, and returns normally
     * either way.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (!done() && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }
}
