package quavenor.operationhistory.history

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The menu's balance history row ("Operations") opens the operation history, which lists the operations the transaction service answers, page after page. */
@RunWith(RobolectricTestRunner::class)
class MenuOperationsListsServerOperationsTest {

    @Test
    fun operationsRowListsTheServersOperations() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        features.load(SnapshotStateMap<String, Feature>().apply { put("menu-transaction-history", Feature("menu-transaction-history", "enabled", null, null)) })
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("Operations") }).performClick()
            ShadowLooper.idleMainLooper()
            // The balances are shared by the whole app: if another test's screen asked first, that test gave the same answer.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            answerRequest("get-transactions", """{"items":[{"id":7001,"type":"deposit","amount":50.0},{"id":7002,"type":"bonus","amount":5.0}]}""")

            val screen = room.supportFragmentManager.findFragmentByTag(OperationHistoryFragment::class.java.name)!!.requireView()
            checkNotNull(waitFor { screen.findViewWithTag(7001L) })
            // Only the kinds the history shows are listed.
            check(screen.findViewWithTag<View>(7002L) == null)
            // The short list asks the next page, which is added below the first.
            answerRequest("get-transactions", """{"items":[{"id":7003,"type":"deposit","amount":20.0}]}""")
            checkNotNull(waitFor { screen.findViewWithTag(7003L) })
            checkNotNull(screen.findViewWithTag(7001L))
        } finally {
            features.load(SnapshotStateMap<String, Feature>())
        }
    }

    private fun waitFor(find: () -> View?): View? {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
