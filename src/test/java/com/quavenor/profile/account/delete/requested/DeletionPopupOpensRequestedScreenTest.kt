package com.quavenor.profile.account.delete.requested

import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.popups_api.DeletionProcessingPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The deletion-processing popup in the trade room opens the deletion-requested screen, whose model its component makes. */
@RunWith(RobolectricTestRunner::class)
class DeletionPopupOpensRequestedScreenTest {

    @Test
    fun popupOpensTheScreenWithItsStatus() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        PopupRepositoryImpl.instance.showPopup(DeletionProcessingPopup("1 May", true)).subscribe()
        ShadowLooper.idleMainLooper()

        val screen = room.supportFragmentManager.findFragmentByTag(DeletionRequestedFragment.TAG) as DeletionRequestedFragment
        assertEquals("1 May", screen.status.date)
        assertNotNull(screen.viewModel)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}
