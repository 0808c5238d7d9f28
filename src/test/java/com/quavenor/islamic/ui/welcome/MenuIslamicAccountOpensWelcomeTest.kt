package com.quavenor.islamic.ui.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.islamic.ui.activate.IslamicActivateDialog
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * While the server offers the islamic account, the menu shows its row; the row opens the account's
 * welcome over the room, which shows the commission the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class MenuIslamicAccountOpensWelcomeTest {

    @Test
    fun islamicRowOpensWelcomeWithServerCommission() {
        dropRequests("get-islamic-commission")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        answerRequest("get-islamic-account", """{"status":"DISABLED","hidden_items":[]}""")

        var row: View? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("islamic-account")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()
        answerRequest("get-islamic-commission", """{"percent":0.5}""")
        ShadowLooper.idleMainLooper()

        val welcome = room.supportFragmentManager.fragments.filterIsInstance<IslamicWelcomeDialog>().single()
        assertEquals(room.getString(com.quavenor.islamic.R.string.commission_30_describe, "0.5%"), (welcome.requireView() as TextView).text.toString())
        // A tap closes it, and the activation it offers is closed too, so that the app's popups go on to the next test's.
        welcome.requireView().performClick()
        var offer: IslamicActivateDialog? = null
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            offer = room.supportFragmentManager.fragments.filterIsInstance<IslamicActivateDialog>().firstOrNull()
            if (offer != null) break
            Thread.sleep(20)
        }
        (checkNotNull(offer).requireView() as ViewGroup).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        ServerRequest.forget("get-islamic-commission")
    }
}
