/*
 * Feeds a "kyc-requirement-choice" message through the WebSocket handler to a started trade room
 * and checks that exactly one KYC choice dialog appears, holding the message's choice id in its
 * popup argument. Each step that posts work is followed by draining the main looper, and the
 * dialog is dismissed at the end.
 */
package com.quavenor.dialogs.kycchoice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.popups_api.KycChoicePopup
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The verification service's request for a choice of the user opens, over the trade room, the KYC choice dialog. */
@RunWith(RobolectricTestRunner::class)
class KycRequirementChoiceOpensChoiceDialogTest {

    /**
     * Depth-first list of every fragment under the manager, children included, because the dialog
     * may be added to a nested manager; recursion ends at fragments with no children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun requirementChoiceOpensTheDialog() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        WebSocketHandler.handleText("""{"name":"kyc-requirement-choice","msg":{"id":"confirm_internal_transfer"}}""", false)
        ShadowLooper.idleMainLooper()
        val dialog = all(room.supportFragmentManager).filterIsInstance<KycChoiceDialog>().single()
        assertEquals("confirm_internal_transfer", dialog.requireArguments().getParcelable<KycChoicePopup>("popup")!!.data.choiceId())
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
