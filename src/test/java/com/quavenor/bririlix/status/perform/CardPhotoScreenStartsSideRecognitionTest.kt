/*
 * Opens the menu from the trade room, answers the card list with one not-verified card and polls
 * for the menu's row tagged verify-notification. Tapping that row opens the cards navigator with
 * the photo screen as its child. The side button's request is answered with a redirect, after
 * which the room must have started the recognition activity for the FRONT side of card 23. The
 * side's hint is then opened, and its action button must put that side back to DEFAULT.
 */
package com.quavenor.bririlix.status.perform

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import app.recognition.CardSideRecognitionContract
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.bririlix.status.VerifyHintBottomSheetFragment
import com.quavenor.bririlix.status.model.CardSide
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A card still to verify, tapped on the menu's verification row, opens the screen of its photos: a side's button starts that
 * side's recognition; its hint's make-photo button starts the side over.
 */
@RunWith(RobolectricTestRunner::class)
class CardPhotoScreenStartsSideRecognitionTest {

    @Test
    fun sideButtonLaunchesRecognitionAndHintRestartsTheSide() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        // This answer gives the menu card 23, the only card to verify.
        answerRequest("get-verify-cards", """[{"id":23,"status":"not_verified","number":"4111111111111111"}]""")
        var row: View? = null
        // Up to 100 passes, 20 ms apart; on timeout row stays null and checkNotNull fails below.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("verify-notification")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).findViewById<View>(R.id.itemLabel)!!.performClick()
        ShadowLooper.idleMainLooper()
        val flow = room.supportFragmentManager.fragments.filterIsInstance<CardsNavigatorFragment>().single()
        val photo = flow.childFragmentManager.fragments.filterIsInstance<PerformVerifyFragment>().single()

        photo.requireView().findViewById<View>(R.id.verifySideButton)!!.performClick()
        // Answered after the click, so the photo screen's request is already pending when the
        // answer comes.
        answerRequest("init-card-verification", """{"redirectUrl":"https://verify.example.com/23"}""")
        ShadowLooper.idleMainLooper()
        // nextStartedActivityForResult takes the start the room recorded; its intent carries the
        // recognition action and the side.
        val intent = shadowOf(room).nextStartedActivityForResult.intent
        assertEquals(CardSideRecognitionContract.ACTION_RECOGNIZE, intent.action)
        assertEquals("FRONT", intent.getStringExtra(CardSideRecognitionContract.EXTRA_SIDE))
        // The front side's model must hold the tapped card, id 23.
        assertEquals(23L, photo.models[CardSide.FRONT]!!.verifyCard.id)

        photo.requireView().findViewById<View>(R.id.verifySideHintContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The hint is looked up by HINT_TAG among the photo screen's child fragments.
        val hint = photo.childFragmentManager.findFragmentByTag(PerformVerifyFragment.HINT_TAG) as VerifyHintBottomSheetFragment
        hint.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // After the hint's action, the front side's model reads DEFAULT again.
        assertEquals(CardSideVerificationViewModel.State.DEFAULT, photo.models[CardSide.FRONT]!!.state.value)
    }
}
