package app.callbacks8

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.push.fcm.FcmService
import com.quavenor.ixvelin.web.IxveLinWebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A pro-trader application invitation push in the trade room shows its toast, and when the toast has run its time the application page opens. */
@RunWith(RobolectricTestRunner::class)
class InvitationPushOpensProApplicationTest {

    @Test
    fun pushOpensApplication() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "invitation-1")
            putString("type", "pro-trader-invitation")
            putString("invitation_type", "PRO_TRADER_PRO_TRADER_APPLICATION")
            putString("text", "You are invited")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler, then shown in the room on the main thread.
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        val started = shadowOf(room).nextStartedActivity
        assertEquals(IxveLinWebActivity::class.java.name, started.component!!.className)
    }
}
