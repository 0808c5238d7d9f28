package com.quavenor.profile

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.menu.IMenuRouter
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The profile page that the menu opens closes on its close button (first-commit TpslCancelClickListener case 1). */
@RunWith(RobolectricTestRunner::class)
class ProfilePageCloseButtonClosesTest {

    @Test
    fun closeButtonClosesThePage() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        IMenuRouter.router.openProfile(checkNotNull(room.tradeFragment()))
        ShadowLooper.idleMainLooper()
        val tag = ProfilePageFragment::class.java.name
        val page = checkNotNull(room.supportFragmentManager.findFragmentByTag(tag))

        page.requireView().findViewById<View>(R.id.btnClose)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertNull(room.supportFragmentManager.findFragmentByTag(tag))
    }
}
