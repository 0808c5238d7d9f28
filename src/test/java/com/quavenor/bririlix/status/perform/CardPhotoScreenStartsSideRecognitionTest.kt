package com.quavenor.bririlix.status.perform

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import app.callbacks4.TournamentDetailsHeaderKt
import app.recognition.CardSideRecognitionContract
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.bririlix.status.VerifyHintBottomSheetFragment
import com.quavenor.bririlix.status.model.CardSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The card flow's photo screen: a side's button starts that side's recognition; its hint's make-photo button starts the side over. */
@RunWith(RobolectricTestRunner::class)
class CardPhotoScreenStartsSideRecognitionTest {

    @Test
    fun sideButtonLaunchesRecognitionAndHintRestartsTheSide() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val card = VerifyCard(5, 100.0, 1000.0, CardStatus.NOT_VERIFIED, "4111111111111111")
        TournamentDetailsHeaderKt(card, 1).invoke(room.tradeFragment())
        ShadowLooper.idleMainLooper()
        val flow = room.supportFragmentManager.fragments.filterIsInstance<CardsNavigatorFragment>().single()
        val photo = flow.childFragmentManager.fragments.filterIsInstance<PerformVerifyFragment>().single()

        photo.requireView().findViewById<View>(R.id.verifySideButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(room).nextStartedActivityForResult.intent
        assertEquals(CardSideRecognitionContract.ACTION_RECOGNIZE, intent.action)
        assertEquals("FRONT", intent.getStringExtra(CardSideRecognitionContract.EXTRA_SIDE))
        assertEquals(CardSideVerificationViewModel.State.IN_PROGRESS, photo.models[CardSide.FRONT]!!.state.value)

        photo.requireView().findViewById<View>(R.id.verifySideHintContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val hint = photo.childFragmentManager.findFragmentByTag(PerformVerifyFragment.HINT_TAG) as VerifyHintBottomSheetFragment
        hint.requireView().findViewById<View>(R.id.actionButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CardSideVerificationViewModel.State.DEFAULT, photo.models[CardSide.FRONT]!!.state.value)
    }
}
