/*
 * Sends a selected-reminder push to the trade room and waits for its toast and then for the dialog
 * that follows. It then taps twice. The tap on the dialog's root is checked by the container's
 * translationX leaving 0. The tap on the container is checked by the next started activity being
 * IxveLinWebActivity with type APPLY, and by the dialog being gone. Because the second tap closes
 * the dialog, the two taps must stay in this order. find checks each manager's own tag before
 * searching its fragments' child managers.
 */
package app.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.ixvelin.IxveLinWebType
import com.quavenor.ixvelin.dialog.IxveLinSelectedDialog
import com.quavenor.ixvelin.web.IxveLinWebActivity
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A selected-reminder push in the trade room opens, after its toast, the reminder that the professional account is
 * chosen; a tap beside it shakes it (ActionClickListener kind 0), a tap on it opens the application page and closes it
 * (NavClickListener kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class ProSelectedReminderCheckNowOpensApplyPageTest {

    /**
     * Returns the first fragment with the tag, searching depth first, or null when none in the
     * whole tree has it.
     */
    private fun FragmentManager.find(tag: String): Fragment? =
        findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(tag) }

    @Test
    fun checkNowOpensApplyPage() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "invitation-selected")
            putString("type", "pro-trader-invitation")
            putString("invitation_type", "PRO_TRADER_SELECTED_REMINDER")
            putString("text", "Your professional account is chosen")
        }
        // The push goes straight into a created FCM service's onMessageReceived, the callback
        // through which Firebase hands over a message.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        // Up to 100 polls, 20 ms apart, wait for the toast model to get its entity; the loop does
        // not fail by itself if the entity never comes.
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // The 31-second looper advance runs the delayed work posted after the toast; the cast on
        // the next line fails if no selected dialog was shown.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        val dialog = room.supportFragmentManager.find(IxveLinSelectedDialog.TAG) as IxveLinSelectedDialog

        dialog.binding.root.performClick()
        // Any translationX other than 0 right after the click shows that the container has been
        // moved sideways.
        assertNotEquals(0f, dialog.binding.proSelectedContainer.translationX)

        dialog.binding.proSelectedContainer.performClick()
        // Idling runs the work the click posted, both the activity start and the dialog's removal.
        ShadowLooper.idleMainLooper()
        // Robolectric records started activities instead of launching them. nextStartedActivity
        // takes the earliest recorded intent off the queue.
        val started = shadowOf(room).nextStartedActivity
        assertEquals(IxveLinWebActivity::class.java.name, started.component!!.className)
        // The extra comes back as the enum value and is compared with APPLY by equality.
        assertEquals(IxveLinWebType.APPLY, started.getSerializableExtra(IxveLinWebActivity.EXTRA_TYPE))
        // Searching the whole tree again shows that the same tap also closed the dialog.
        assertNull(room.supportFragmentManager.find(IxveLinSelectedDialog.TAG))
    }
}
