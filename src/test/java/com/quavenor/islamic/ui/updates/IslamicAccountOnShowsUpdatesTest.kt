package com.quavenor.islamic.ui.updates

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An islamic account that is on, whose popup the user has not seen, shows the account's updates over the trade room; once closed, it is kept seen. */
@RunWith(RobolectricTestRunner::class)
class IslamicAccountOnShowsUpdatesTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun enabledAccountShowsTheUpdates() {
        dropRequests("get-islamic-account")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()

        answerRequest("get-islamic-account", """{"status":"ENABLED","hidden_items":["HINT"]}""")
        ShadowLooper.idleMainLooper()
        assertEquals(1, all(room.supportFragmentManager).filterIsInstance<IslamicUpdatesDialog>().size)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
        answerRequest("hide-islamic-account-item", """{"status":"ENABLED","hidden_items":["HINT","POPUP"]}""")
    }
}
