package app.callbacks8

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A deposit push in the trade room shows its toast, and when the toast has run its time the deposit flow opens. */
@RunWith(RobolectricTestRunner::class)
class DepositPushOpensDepositTest {

    @Test
    fun pushOpensDeposit() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "deposit-1")
            putString("type", "deposit")
            putString("text", "Top up your account")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler, then shown in the room on the main thread.
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        val flow = room.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment::class.java.name)
        assertTrue(flow is DepositNavigatorFragment)
    }
}
