package com.quavenor.bririlix.list

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenBririLix
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A card-verification deep link that reaches the trade room opens the list of the user's cards to verify, over the room. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensCardVerificationTest {

    @Test
    fun deepLinkOpensTheCardsToVerify() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenBririLix)
        ShadowLooper.idleMainLooper()

        assertNotNull(room.supportFragmentManager.findFragmentByTag(VerifyCardsFragment.TAG))
    }
}
