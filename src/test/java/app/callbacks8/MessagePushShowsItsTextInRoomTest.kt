package app.callbacks8

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.dto.ToastEntity
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A push that carries only a message, in the trade room, shows that message in the room's green toast. */
@RunWith(RobolectricTestRunner::class)
class MessagePushShowsItsTextInRoomTest {

    @Test
    fun messagePushShowsItsText() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "message-1")
            putString("text", "Markets close early today")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler, then shown in the room on the main thread.
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        val shown = checkNotNull(toast.model.entity)
        assertEquals("Markets close early today", shown.message)
        assertEquals(ToastEntity.GREEN_TYPE, shown.type)
        // The toast runs its time, so no toast is left showing.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
    }
}
