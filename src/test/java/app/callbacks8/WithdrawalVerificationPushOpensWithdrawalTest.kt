package app.callbacks8

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.push.fcm.FcmService
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A withdrawal-verification push in the trade room shows its toast, and when the toast has run its time the withdrawal verification opens. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalVerificationPushOpensWithdrawalTest {

    @Test
    fun pushOpensVerification() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "withdrawal-1")
            putString("type", "withdrawal-verification")
            putString("withdrawal_id", "77")
            putString("text", "Confirm your withdrawal")
        }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The push is parsed on the io scheduler, then shown in the room on the main thread.
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        val started = shadowOf(room).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, started.component!!.className)
        assertEquals(77L, started.getLongExtra(WithdrawActivity.EXTRA_VERIFICATION_ID, 0L))
    }
}
