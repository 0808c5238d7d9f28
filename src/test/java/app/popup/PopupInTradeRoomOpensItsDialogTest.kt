/*
 * Shows a WelmeTiaHintPopup through PopupRepositoryImpl over a fresh trade room. The popup's
 * dialog must be in the fragment manager and the repository must report the popup as running.
 * After the back stack is popped the dialog must be gone and the showPopup stream must have
 * completed.
 */
package app.popup

import com.quavenor.activity.LanteRelActivity
import com.quavenor.popups_api.WelmeTiaHintPopup
import multibalancehint.WelmeTiaHintDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A popup shown through the app's popup manager opens its dialog over the trade room; closing the dialog completes it. */
@RunWith(RobolectricTestRunner::class)
class PopupInTradeRoomOpensItsDialogTest {

    @Test
    fun shownPopupOpensItsDialogUntilClosed() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        var completed = false

        // The subscriber sets the flag when the stream completes; idling the looper lets the
        // dialog be added.
        PopupRepositoryImpl.instance.showPopup(WelmeTiaHintPopup.TYPE).subscribe { completed = true }
        ShadowLooper.idleMainLooper()

        assertTrue(room.supportFragmentManager.fragments.any { it is WelmeTiaHintDialog })
        // isRunning takes the popup type's id, not the type itself.
        assertTrue(PopupRepositoryImpl.instance.isRunning(WelmeTiaHintPopup.TYPE.id))

        room.supportFragmentManager.popBackStackImmediate()
        ShadowLooper.idleMainLooper()

        assertFalse(room.supportFragmentManager.fragments.any { it is WelmeTiaHintDialog })
        // Completion must have come from the dialog closing, because nothing else ends the stream
        // in this test.
        assertTrue(completed)
    }
}
