/*
 * Turns on multi-balance, fakes an authenticated socket, opens the trade room and answers
 * get-balances with two real balances and one of type 4. It then polls for up to five seconds for
 * a multi-balance hint dialog anywhere in the room's fragment tree. Afterwards it completes the
 * hint popup, closes the socket and puts back the saved auth token, so the shared popup queue and
 * auth state don't carry into other tests.
 */
package com.quavenor.multi_balance

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import auth.AuthManager
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.popups_api.WelmeTiaHintPopup
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import multibalancehint.WelmeTiaHintDialog
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** With multi-balance on and two real balances from the server, the trade room shows the multi-balance hint. */
@RunWith(RobolectricTestRunner::class)
class MultiBalanceHintShowsInRoomTest {

    @Test
    fun roomShowsTheHintForSeveralBalances() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("multi-balance", Feature("multi-balance", "enabled", null, null)) })
        val token = AuthManager.token
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        WebSocketHandler.close()
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        answerRequest("get-balances", """[{"id":901,"type":1,"amount":1250.75,"currency":"USD"},
            {"id":903,"type":1,"amount":300,"currency":"EUR"},{"id":902,"type":4,"amount":10000,"currency":"USD"}]""")

        var hint: Fragment? = null
        val end = System.currentTimeMillis() + 5000
        // The loop stops at the first hint found or after five seconds; assertNotNull then fails
        // on a timeout.
        while (hint == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            hint = find(room.supportFragmentManager)
            Thread.sleep(20)
        }
        assertNotNull(hint)
        // Completes the hint by its popup id, which takes it off the shared popup queue.
        PopupRepositoryImpl.instance.completePopup(WelmeTiaHintPopup.id, false).subscribe()
        WebSocketHandler.close()
        AuthManager.token = token
    }

    /**
     * Checks each fragment of the manager and then, depth first, that fragment's child fragments,
     * so a dialog hosted by a nested fragment is found too. Returns the first hint dialog or null.
     */
    private fun find(manager: FragmentManager): Fragment? = manager.fragments.firstNotNullOfOrNull {
        it as? WelmeTiaHintDialog ?: find(it.childFragmentManager)
    }
}
