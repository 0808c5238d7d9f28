package cashback.ui

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.cashback.ui.progress.CashbackProgressDialog
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The room header's cashback indicator shows the server's cashback progress, and a tap opens the progress popup. */
@RunWith(RobolectricTestRunner::class)
class RoomCashbackIndicatorOpensProgressTest {

    private fun FragmentManager.find(): Fragment? =
        fragments.firstOrNull { it is CashbackProgressDialog } ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find() }

    @Test
    fun indicatorShowsProgressAndOpensPopup() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(SnapshotStateMap<String, Feature>().apply {
            put("cashback", Feature("cashback", "enabled", null, null))
        })
        ServerRequest.forget("get-cashback")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val indicator = checkNotNull(room.tradeFragment()).cashbackIndicator
        answerRequest("get-cashback", """{"id":7,"status":"IN_PROGRESS","amount":50.0,"minAmount":100.0,"reward":5.0}""")
        val end = System.currentTimeMillis() + 5000
        while (indicator.root.visibility != View.VISIBLE && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals("50%", indicator.progress.text.toString())
        indicator.root.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNotNull(room.supportFragmentManager.find())
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ServerRequest.forget("get-cashback")
    }
}
