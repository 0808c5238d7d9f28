/*
 * Opens a forex asset in a new tab and clicks the call button of the non-expirable panel. It then
 * checks that the forex confirmation fragment was added to the activity and that the
 * confirmation's view model, got for this activity, holds a buy. The back stack is popped at the
 * end to remove that confirmation.
 */
package com.quavenor.instrument.nonexpirable

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationFragment
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A forex asset shows the non-expirable deal panel; its call button opens the forex deal confirmation, whose model confirms a buy. */
@RunWith(RobolectricTestRunner::class)
class NonExpirableCallButtonOpensConfirmationTest {

    @Test
    fun callButtonOpensForexConfirmation() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        TabHelper.getInstance().openAsset(Asset(1865, InstrumentType.FOREX_INSTRUMENT, name = "EUR/JPY"), true)
        // Idling runs the posted tab switch, which must happen before the instrument fragment can
        // be found by its tag below.
        ShadowLooper.idleMainLooper()

        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // checkNotNull fails with a clear exception if the panel's view is not bound at the time
        // of the click.
        checkNotNull((instrument.delegate as NonExpirablePanel).binding).btnCall.performClick()
        ShadowLooper.idleMainLooper()

        assertNotNull(room.supportFragmentManager.findFragmentByTag(ForexConfirmationFragment.TAG))
        // isBuy is compared with true, so a null value fails the test as well as false does.
        assertEquals(true, ForexConfirmationViewModel.get(room).isBuy.value)
        room.supportFragmentManager.popBackStackImmediate()
    }
}
