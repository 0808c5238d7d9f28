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
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A trial account's menu Deposit row opens the trial's registration dialog; a tap there with empty fields shakes them. */
@RunWith(RobolectricTestRunner::class)
class MenuDepositOfTrialAccountOpensRegistrationTest {

    @Test
    fun depositRowOpensRegistrationThatShakesEmptyFields() {
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        dropRequests("get-customer-steps")
        CoreApp.setAccount(IQAccount(userId = 61403L, isTrial = true))
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            answerRequest("get-customer-steps", "[]")
            var row: View? = null
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Deposit")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()
            val dialog = room.supportFragmentManager.fragments.filterIsInstance<TrialRegistrationDialog>().single()

            dialog.binding.root.performClick()
            assertNotEquals(0f, dialog.binding.registerContainer.translationX)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
            features.clear()
        }
    }
}
