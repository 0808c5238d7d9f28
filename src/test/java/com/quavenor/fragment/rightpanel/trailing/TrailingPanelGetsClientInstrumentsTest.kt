package com.quavenor.fragment.rightpanel.trailing

import com.quavenor.activity.LanteRelActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trailing right panel's model is built from the application's client component (its instruments), as the panel's delegate asks for it over the trade room. */
@RunWith(RobolectricTestRunner::class)
class TrailingPanelGetsClientInstrumentsTest {

    @Test
    fun trailingPanelModelIsBuilt() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        assertNotNull(TrailingRightPanelViewModel.get(trade, room))
        trade.viewModelStore.clear()
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog() // the trailing education hint the model shows
    }
}
