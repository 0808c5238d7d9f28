/*
 * Checks the staking banner at the top of the withdrawal flow. The staking feature is loaded as
 * enabled, and get-staking-settings is reset and marked before either activity is built. After the
 * settings are answered, the banner must be visible and show the best rate. Both activities are
 * torn down at the end, and the settings call is forgotten again.
 */
package com.quavenor.withdraw.navigator

import android.content.Intent
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** With staking on, the withdrawal opened from the menu shows the staking banner with the best rate of the server's staking settings. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalShowsStakingBannerTest {

    @Test
    fun bannerTellsTheBestRate() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("staking", Feature("staking", "enabled", null, null)) })
        // Both this call and dropRequests come before the trade room is built, so they apply from
        // the first time get-staking-settings is asked for.
        ServerRequest.forget("get-staking-settings")
        dropRequests("get-staking-settings")
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val controller = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup()
        val flow = controller.get().supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment

        // Two settings, with rates 4.5 and 7.25; the higher one, 7.25, is the rate the banner text
        // must carry.
        answerRequest("get-staking-settings", """{"settings":[{"minAmount":50,"duration":7776000000,"period":90,"rate":4.5},
            {"minAmount":100,"duration":31536000000,"period":365,"rate":7.25}]}""")
        ShadowLooper.idleMainLooper()

        // The banner root must be VISIBLE once the settings answer has been handled by the single
        // idle above.
        assertEquals(View.VISIBLE, flow.binding.withdrawStaking.root.visibility)
        assertEquals(flow.getString(2132084376, "7.25"), flow.binding.withdrawStaking.withdrawStakingText.text.toString())
        // The withdrawal activity is torn down first and then the trade room, each through pause,
        // stop and destroy.
        controller.pause().stop().destroy()
        room.pause().stop().destroy()
        ServerRequest.forget("get-staking-settings")
    }
}
