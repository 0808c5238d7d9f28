/*
 * Drives a trial account from the trade screen's menu to its registration dialog and checks how
 * that dialog reacts. withDialog sets up the flag, the account and the activity, waits for the
 * Deposit row and clicks it. It then hands the single dialog to each test's check.
 */
package welcome.actions

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A trial account's menu Deposit row opens the trial's registration dialog. */
@RunWith(RobolectricTestRunner::class)
class MenuDepositOfTrialAccountOpensRegistrationTest {

    @Test
    fun depositRowOpensRegistrationThatShakesEmptyFields() = withDialog { dialog ->
        dialog.binding.root.performClick()
        // This is read right after the click, without idling the looper, so the register container
        // must already have moved sideways.
        assertNotEquals(0f, dialog.binding.registerContainer.translationX)
    }

    /** The dialog's social buttons start that sign-in; the stand-in SDKs answer not signed in, which the dialog shows. */
    @Test
    fun socialButtonsOfRegistrationShowTheSignInsAnswer() = withDialog { dialog ->
        for (network in listOf("facebook", "google")) {
            // Finds the button whose content description holds the network's name, ignoring case;
            // single() fails when none or several match.
            ArrayList<View>().also { dialog.binding.root.findViewsWithText(it, network, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
            assertEquals(View.VISIBLE, dialog.binding.progress.visibility)
            // The progress shows as soon as the click is handled and is hidden only once the
            // looper has run the sign-in's answer.
            ShadowLooper.idleMainLooper()
            assertEquals("not signed in with $network", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, dialog.binding.progress.visibility)
        }
    }

    private fun withDialog(check: (TrialRegistrationDialog) -> Unit) {
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        dropRequests("get-customer-steps")
        CoreApp.setAccount(IQAccount(userId = 61403L, isTrial = true))
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            var row: View? = null
            // Makes up to 250 passes of 20 ms, about 5 s in all. Each pass answers
            // get-customer-steps with an empty JSON array and stops once a view tagged Deposit
            // exists; otherwise checkNotNull throws after the last pass.
            for (i in 0 until 250) {
                answerSent("get-customer-steps", "[]") // an earlier test's answer may be kept
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Deposit")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()
            // Here check is this function's parameter, not Kotlin's check(). single() fails unless
            // exactly one registration dialog was added.
            check(room.supportFragmentManager.fragments.filterIsInstance<TrialRegistrationDialog>().single())
        } finally {
            // Puts back the empty account and clears the flags even when an assert fails.
            CoreApp.setAccount(IQAccount.EMPTY)
            features.clear()
        }
    }
}
