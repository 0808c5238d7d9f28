/*
 * Drives the trade room through a deep link to the trailing asset list, answers the list's server
 * request with one asset, taps that row's notify button and checks that the asset's id leaves the
 * favorites stored on the device. The favorites prefs are named after the account's user id and
 * hold one comma-separated string per instrument type; they are seeded before the list opens. The
 * finally block removes the seeded entry, resets the trailing repository and forgets the cached
 * request, so later tests in the same process ask the server again.
 */
package com.quavenor.assets.horizontal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deeplink.data.OpenAssetSelector
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The notify button of a closed market's row drops the market from the user's favorites kept on the device, in the
 * prefs that first-commit SwitchFunction kind 4 makes for the user (PredicateCombiner kind 1 keeps them for that user).
 */
@RunWith(RobolectricTestRunner::class)
class ClosedAssetNotifyDropsFavoriteTest {

    @Test
    fun notifyDropsTheFavorite() {
        val type = InstrumentType.TRAILING_INSTRUMENT
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val favorites = SharedPrefs("AssetFavorites[${CoreServices.account().userId}]")
        // Two ids are seeded; 9214 is the asset the server answer lists below, so after the tap
        // only "77" should remain.
        favorites.putString(type.toString(), "9214,77") // the user's favorites from an earlier session
        try {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            // The reset, forget and drop steps come before the deep link, so the list's own fresh
            // request is the one answered below.
            AssetRepository.delegate.reset(type) // the list asks the server for them
            ServerRequest.forget("get-underlying-list")
            dropRequests("get-underlying-list")
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenAssetSelector(OpenAssetSelector.Category.TRAILING_OPTION))
            ShadowLooper.idleMainLooper()
            // The one asset carries a schedule window of 1000 to 2000; the loop below finds its
            // row through option_closed_name_text.
            answerRequest("get-underlying-list", """{"underlying":[{"assetId":9214,"instrumentType":"TRAILING_INSTRUMENT",""" +
                """"name":"CAD/SGD","assetType":"FOREX","schedule":[{"first":1000,"second":2000}]}]}""")
            // The RecyclerView is taken as the second child of the fragment's root view; the cast
            // fails if that layout changes.
            val list = (room.supportFragmentManager.fragments.filterIsInstance<AssetsFragment>().single().requireView() as ViewGroup)
                .getChildAt(1) as RecyclerView
            val deadline = System.currentTimeMillis() + 8_000L
            var row: View? = null
            // Polls every 20 ms for up to 8 seconds, so about 400 passes at most. Each pass
            // answers brand-icon requests with an empty object, runs the main looper and lays the
            // list out at 1000 by 4000 so rows get bound.
            while (row == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); answerSent("get-brand-icons", "{}"); ShadowLooper.idleMainLooper()
                list.measure(0, 0); list.layout(0, 0, 1000, 4000)
                row = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.option_closed_name_text)?.text == "CAD/SGD" }
            }

            // row!! fails the test with a NullPointerException if the row never appeared before
            // the deadline.
            row!!.findViewById<View>(R.id.alert_notify).performClick()
            answerRequest("create-user-alert",
                """{"alert":{"id":5524,"asset_id":9214,"instrument_types":["TRAILING_INSTRUMENT"],"type":"MARKET_OPEN"}}""")
            ShadowLooper.idleMainLooper()

            assertEquals("77", favorites.getString(type.toString(), null))
        } finally {
            favorites.remove(type.toString())
            AssetRepository.delegate.reset(type)
            ServerRequest.forget("get-underlying-list") // a later list asks the server again, not this answer
        }
    }
}
