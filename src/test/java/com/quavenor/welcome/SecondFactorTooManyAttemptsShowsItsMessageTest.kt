/*
 * Drives one sign-in up to the second-factor screen and then answers two codes with refusals.
 * Outgoing requests are read from WebSocketHandler's private pending queue by reflection, and
 * replies go back through handleText with the matching request_id. Entries are never removed, so
 * each wait for a request first takes the queue size and scans only entries added after it. Steps
 * in the UI are waited for by idling the main looper in 20 ms steps, while requests are waited for
 * by sleeping. The finally block reaches the cleanup calls for the request names used even when an
 * assertion or wait fails.
 */
package com.quavenor.welcome

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.dialogs.SimpleDialog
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
import org.robolectric.shadows.ShadowLooper

/**
 * On the second-factor screen of a sign-in, a code that the auth service refuses for too many
 * attempts opens the too-many-attempts message (its title, text and button); a wrong code then
 * shows the wrong-code hint on the code field.
 */
@RunWith(RobolectricTestRunner::class)
class SecondFactorTooManyAttemptsShowsItsMessageTest {

    @Test
    fun refusedCodesShowTheirMessages() {
        try {
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
            form.binding.pager.currentItem = 1
            ShadowLooper.idleMainLooper()
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("attempts@example.com")
            form.binding.passwordEdit.setText("secret-password")
            val sent = pending.size
            form.getSubmitButton().performClick()
            val login = awaitRequest("login", sent)
            // The login reply carries code "verify", and the test then expects a "verify" request;
            // answering that one with success is what brings up VerifyAuthFragment.
            WebSocketHandler.handleText("""{"name":"result","request_id":"${login.get("request_id").asString}","msg":{"code":"verify","token":"staged-3","verify_method":"SMS"}}""", false)
            val ask = awaitRequest("verify", sent)
            WebSocketHandler.handleText("""{"name":"result","request_id":"${ask.get("request_id").asString}","msg":{"code":"success","token":"check-4","ttl":60}}""", false)
            val check = await { host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) as VerifyAuthFragment? }

            // Expected strings come from the view model and are resolved against the activity's
            // resources, so the test follows the texts the app supplies rather than fixed wording.
            val msg = check.viewModel.errorMessages
            refuse(check, "111111", """{"code":"requests_limit_exceeded","message":"Too many attempts"}""")
            val dialog = await { check.childFragmentManager.findFragmentByTag(SimpleDialog.TAG)?.view as ViewGroup? }
            // texts walks the dialog depth-first in child order, so the expected order of title,
            // message and action must match the order of the text views in the dialog's layout.
            val texts = texts(dialog).map { it.text.toString() }
            assertEquals(listOf(msg.titleText, msg.messageText, msg.actionText).map { it.resolve(activity.resources).toString() }, texts)
            // The last text view in that order is taken as the action button, and clicking it must
            // close the dialog before the second code is tried.
            texts(dialog).last().performClick()
            // takeIf yields null while a fragment with the dialog tag is still found, so await
            // keeps idling until the dialog is gone.
            await { check.takeIf { it.childFragmentManager.findFragmentByTag(SimpleDialog.TAG) == null } }

            refuse(check, "222222", """{"code":"invalid_code","message":"Wrong code"}""")
            // The error is read through await because it appears only after the refusal is handled
            // on the main looper.
            assertEquals(msg.hintText.resolve(activity.resources).toString(), await { check.binding.code.error }.toString())
        } finally {
            dropRequests("verify")
            dropRequests("get-two-factor-settings")
            for (name in listOf("login", "verify", "get-two-factor-settings")) ServerRequest.forget(name)
        }
    }

    /** Types [code], sends it with Done and answers the check with [answer]. */
    private fun refuse(check: VerifyAuthFragment, code: String, answer: String) {
        // The size is taken before typing because earlier "verify" requests stay in the queue. For
        // example, after the first refusal the queue holds at least the login and two verify
        // entries. drop(typed) skips all of them, so the scan returns the new request and not one
        // that was already answered.
        val typed = pending.size
        check.binding.code.setText(code)
        // The code is sent through the keyboard's Done action on the code field, with no button
        // pressed.
        check.binding.code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val confirm = awaitRequest("verify", typed)
        WebSocketHandler.handleText("""{"name":"result","request_id":"${confirm.get("request_id").asString}","msg":$answer}""", false)
    }

    /**
     * A ViewGroup is only descended into and never returned itself; leaves that are not TextViews
     * are dropped by listOfNotNull.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    /**
     * get(null) reads a static field; each entry is cast to a String and parsed as JSON holding
     * request_id and msg.name.
     */
    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * Stops after 10 s of wall time. Each round advances the looper by 20 ms so that delayed tasks
     * come due, and a timeout throws instead of returning null.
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
     * Sleeps without idling the main looper, so it sees only requests queued without further
     * main-looper work, and it leaves matched entries in place.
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
