/*
 * Drives a pro-benefits invitation from a push message through to the benefits dialog. openDialog
 * builds the trade room and hands a Firebase RemoteMessage straight to the FCM service. It then
 * waits for the trade fragment's local toast to get its entity and advances the main looper by 31
 * seconds, so the dialog opens after the toast. Both tests start from openDialog. One checks that
 * completing the current popup removes the dialog, and the other checks that a tap on the dialog's
 * root moves its benefits container. find looks through nested child fragment managers as well as
 * the top one.
 */
package app.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.google.firebase.messaging.RemoteMessage
import com.quavenor.activity.LanteRelActivity
import com.quavenor.ixvelin.dialog.IxveLinBenefitsDialog
import com.quavenor.push.fcm.FcmService
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A pro-benefits invitation push in the trade room opens, after its toast, the pro benefits dialog by the app router's
 * action; the dialog goes when its popup is completed, and a tap on it shakes its benefits (BenefitsClickListener).
 */
@RunWith(RobolectricTestRunner::class)
class ProBenefitsInvitationOpensBenefitsDialogTest {

    /**
     * Searches depth first: this manager's tag lookup comes first, then each fragment's child
     * manager in turn. It returns null only when no manager in the tree holds the tag.
     */
    private fun FragmentManager.find(tag: String): Fragment? =
        findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find(tag) }

    private fun openDialog(): LanteRelActivity {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val push = Bundle().apply {
            putString("google.message_id", "invitation-benefits")
            putString("type", "pro-trader-invitation")
            putString("invitation_type", "PRO_TRADER_PRO_BENEFITS")
            putString("text", "See what pro traders get")
        }
        // onMessageReceived is called directly on a created service, so the push goes through the
        // service's own handling without any real delivery.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // The checks fail straight away if the room has no trade fragment or that fragment has no
        // local toast yet.
        val toast = checkNotNull(checkNotNull(room.tradeFragment()).localToast)
        // Polls up to 100 times, 20 ms apart (about two seconds), sleeping and idling until the
        // toast model holds an entity. Once it does, the remaining turns do nothing, and the loop
        // never fails on its own.
        repeat(100) { if (toast.model.entity == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // Advancing the looper clock by 31 seconds runs the delayed tasks posted after the toast
        // without waiting in real time.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        return room
    }

    @Test
    fun pushOpensBenefitsDialog() {
        val room = openDialog()
        assertNotNull(room.supportFragmentManager.find(IxveLinBenefitsDialog.TAG))

        // Idling runs the fragment removal, so the search afterwards can find nothing.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        ShadowLooper.idleMainLooper()
        assertNull(room.supportFragmentManager.find(IxveLinBenefitsDialog.TAG))
    }

    @Test
    fun tapShakesTheBenefits() {
        val dialog = openDialog().supportFragmentManager.find(IxveLinBenefitsDialog.TAG) as IxveLinBenefitsDialog
        // The click lands on the root, not on the container. A translationX other than 0 right
        // afterwards shows that the shake has started moving the container.
        dialog.binding.root.performClick()
        assertNotEquals(0f, dialog.binding.proBenefitsContainer.translationX)
        // Leaves the shared popup repository with no open dialog for whatever runs next.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
