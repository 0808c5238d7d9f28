/*
 * Sets the package's versionCode to 8605 through Robolectric's shadow package manager, starts the
 * trade room and answers the what's-new video request. It expects one WhatsNewTypeDialog whose
 * ARG_DIALOG_TYPE is "8605". A second activity then gets the same answer and, after two seconds,
 * must show no such dialog. The finally block restores the version code and clears the
 * whats_new_shown preferences, so later tests can show the dialog again.
 */
package trading.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import whatsnewtype.WhatsNewTypeDialog

/** The trade room opened after the app's version changed shows the new version's what's-new (its video's dialog), once. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsVersionWhatsNewOnceTest {

    /**
     * Walks the fragment tree depth first, each fragment before its children, so dialogs nested in
     * child managers are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun dialogs(room: LanteRelActivity) = all(room.supportFragmentManager).filterIsInstance<WhatsNewTypeDialog>()

    @Test
    fun newVersionShowsItsWhatsNewOnce() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val oldVersion = info.versionCode
        try {
            info.versionCode = 8605
            dropRequests("get-whats-new-video")
            // Ten dismissals clear up to ten popups queued ahead of this one.
            repeat(10) { PopupRepositoryImpl.instance.dismissCurrentDialog() } // the popups that earlier tests left out
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            answerRequest("get-whats-new-video", """{"video_url":"https://cdn.example.com/whats-new/8605.mp4"}""")
            val end = System.currentTimeMillis() + 8000
            while (dialogs(room).isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            // The dialog type is the version code written as a string.
            assertEquals("8605", dialogs(room).single().requireArguments().getString("ARG_DIALOG_TYPE"))
            PopupRepositoryImpl.instance.dismissCurrentDialog()

            val again = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            answerSent("get-whats-new-video", """{"video_url":"https://cdn.example.com/whats-new/8605.mp4"}""")
            // Waits two seconds before one idle pass, so a dialog that appears late still fails
            // the check.
            Thread.sleep(2000)
            ShadowLooper.idleMainLooper()
            assertTrue(dialogs(again).isEmpty())
        } finally {
            info.versionCode = oldVersion
            // commit() writes synchronously, so the cleared preferences are in place before the
            // next test starts.
            app.getSharedPreferences("whats_new_shown", Context.MODE_PRIVATE).edit().clear().commit()
        }
    }
}
