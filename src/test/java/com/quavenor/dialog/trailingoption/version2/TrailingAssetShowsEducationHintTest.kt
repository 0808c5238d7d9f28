package com.quavenor.dialog.trailingoption.version2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.service.tapAssetInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first trailing asset the user opens in the room shows, over its panel, the trailing option's education hint. */
@RunWith(RobolectricTestRunner::class)
class TrailingAssetShowsEducationHintTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun firstTrailingAssetShowsTheHint() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()

        tapAssetInList(room, """{"assetId":1876,"instrumentType":"TRAILING_INSTRUMENT","name":"EURUSD"}""")

        assertEquals(1, all(room.supportFragmentManager).filterIsInstance<TrailingNewEducationHint>().size)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        TabHelper.getInstance().openAsset(Asset(1, InstrumentType.DIGITAL_INSTRUMENT), true) // a later test's room opens no trailing panel
    }
}
