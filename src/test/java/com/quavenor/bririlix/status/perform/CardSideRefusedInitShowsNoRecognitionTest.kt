/*
 * Reaches the photo screen the same way as the side-recognition test, with card 24: menu, card
 * answer, polled verify-notification row, navigator and photo screen. The init request is answered
 * with a refusal carrying status 5000, then the front side's state is polled until ERROR. No
 * activity start may be recorded.
 */
package com.quavenor.bririlix.status.perform

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.bririlix.status.model.CardSide
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A side's button asks the server to init the card's check; when the server refuses, the side fails and no recognition starts. */
@RunWith(RobolectricTestRunner::class)
class CardSideRefusedInitShowsNoRecognitionTest {

    @Test
    fun refusedInitPutsTheSideInError() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        answerRequest("get-verify-cards", """[{"id":24,"status":"not_verified","number":"5500000000000004"}]""")
        var row: View? = null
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
        // Answered with a message and status 5000 instead of a redirect, in the same form the
        // balance tests use for a refused answer.
        answerRequest("init-card-verification", """{"message":"unavailable"},"status":5000""")
        // Polls up to 100 times, 20 ms apart, for the ERROR state; the assertion below fails if it
        // never comes.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (photo.models[CardSide.FRONT]!!.state.value == CardSideVerificationViewModel.State.ERROR) break
            Thread.sleep(20)
        }
        assertEquals(CardSideVerificationViewModel.State.ERROR, photo.models[CardSide.FRONT]!!.state.value)
        // nextStartedActivityForResult is null when the room recorded no start, so no recognition
        // was launched.
        assertNull(shadowOf(room).nextStartedActivityForResult)
    }
}
