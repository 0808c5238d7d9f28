/*
 * Opens a forex asset tab in a new room and clicks the non-expirable panel's call button. Checks
 * that the room's forex confirmation view model gets asset 3318 as its active asset, then pops the
 * confirmation.
 */
package com.quavenor.instrument.confirmation.forex

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.nonexpirable.NonExpirablePanel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The non-expirable panel's call on a forex asset opens the forex confirmation with the instrument of the room's tab, its asset shown. */
@RunWith(RobolectricTestRunner::class)
class ForexConfirmationGetsItsInstrumentTest {

    @Test
    fun confirmationShowsTheTabsAsset() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(Asset(3318, InstrumentType.FOREX_INSTRUMENT, name = "NZD/CHF"), true)
        ShadowLooper.idleMainLooper()

        val instrument = room.tradeFragment()!!.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        checkNotNull((instrument.delegate as NonExpirablePanel).binding).btnCall.performClick()
        val model = ForexConfirmationViewModel.get(room)
        // Up to 100 waits of 20 ms (about two seconds) while activeAsset is still null.
        repeat(100) { if (model.activeAsset.value == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        assertEquals(3318, model.activeAsset.value?.assetId)
        // Removes the confirmation from this room's back stack.
        room.supportFragmentManager.popBackStackImmediate()
    }
}
