/*
 * Sends a "kyc-requirement-confirm" message for balance 11 through the WebSocket handler to a
 * started trade room and checks that exactly one KYC confirmation dialog appears with that balance
 * id. Dialogs are searched through every nested fragment manager, and the main looper is drained
 * after the room starts and after the message.
 */
package com.quavenor.dialogs.kycconfirmation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The verification service's request to confirm a requirement for a balance opens, over the trade room, the KYC confirmation dialog. */
@RunWith(RobolectricTestRunner::class)
class KycRequirementConfirmOpensConfirmationDialogTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun requirementConfirmOpensTheDialog() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        WebSocketHandler.handleText("""{"name":"kyc-requirement-confirm","msg":{"balance_id":11}}""", false)
        ShadowLooper.idleMainLooper()
        val dialog = all(room.supportFragmentManager).filterIsInstance<KycConfirmationDialog>().single()
        // The JSON number 11 is compared as 11L because the argument is stored and read as a Long
        // under "balanceId".
        assertEquals(11L, dialog.requireArguments().getLong("balanceId"))
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
