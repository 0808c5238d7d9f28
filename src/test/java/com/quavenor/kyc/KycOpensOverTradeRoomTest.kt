package com.quavenor.kyc

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.kyc.navigator.KycNavigatorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The trade room opens the identity check at a step, over the room, through the menu router. */
@RunWith(RobolectricTestRunner::class)
class KycOpensOverTradeRoomTest {

    @Test
    fun tradeRoomOpensTheIdentityCheck() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.openKycStep(KycStepType.KYC_DOCUMENTS_POI, KycOpenedSource.DEEPLINK)
        ShadowLooper.idleMainLooper()

        val kyc = room.supportFragmentManager.findFragmentByTag(KycNavigatorFragment.TAG) as KycNavigatorFragment?
        assertNotNull(kyc)
        assertNotNull(kyc!!.view)
        @Suppress("UNCHECKED_CAST")
        val steps = kyc.requireArguments().getSerializable(KycNavigatorFragment.ARG_NAV_KYC_START_STEPS) as List<KycStepType>
        assertEquals(listOf(KycStepType.KYC_DOCUMENTS_POI), steps)
    }
}
