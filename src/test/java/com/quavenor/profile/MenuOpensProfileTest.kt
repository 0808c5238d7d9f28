/*
 * Checks the profile page reached from the trade room's menu: that it opens, that it shows the
 * account set on CoreApp, and that a tap on the user id copies it. Each test goes through
 * openProfile, which taps the menu button, waits for the menu row tagged "profile" and taps it.
 * The two account tests call dropRequests on get-customer-steps before openProfile answers that
 * request. They set the account back to IQAccount.EMPTY in finally, so later tests don't see it.
 */
package com.quavenor.profile

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The menu's header row (the user's profile) opens the profile page over the trade room, which shows the account. */
@RunWith(RobolectricTestRunner::class)
class MenuOpensProfileTest {

    @Test
    fun profileRowOpensTheProfilePage() {
        assertNotNull(openProfile().view)
    }

    @Test
    fun profilePageShowsTheAccount() {
        dropRequests("get-customer-steps")
        // The assertions below expect the name as first and last name joined by one space, and the
        // user id as its plain decimal digits.
        CoreApp.setAccount(IQAccount(userId = 73118L, firstName = "Marguerite", lastName = "Olsztyn", email = "m.olsztyn@example.com"))
        try {
            val page = openProfile(answerSteps = true).requireView()
            ShadowLooper.idleMainLooper()
            assertEquals("Marguerite Olsztyn", page.findViewById<TextView>(R.id.profileName).text.toString())
            assertEquals("m.olsztyn@example.com", page.findViewById<TextView>(R.id.profileEmail).text.toString())
            assertEquals("73118", page.findViewById<TextView>(R.id.profileUserId).text.toString())
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    @Test
    fun tapOnTheUserIdCopiesIt() {
        dropRequests("get-customer-steps")
        CoreApp.setAccount(IQAccount(userId = 73119L, email = "k.wrzos@example.com"))
        try {
            val page = openProfile(answerSteps = true)
            page.requireView().findViewById<TextView>(R.id.profileUserId).performClick()
            ShadowLooper.idleMainLooper()
            // The copied text is read back from the system clipboard's first item, and the toast
            // text comes from ShadowToast, which holds the latest toast shown.
            val clipboard = page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("73119", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals(page.getString(R.string.user_id_copied), ShadowToast.getTextOfLatestToast())
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    /**
     * With answerSteps, get-customer-steps is answered with an empty array once the menu is open;
     * otherwise that request is left alone. The row is looked for up to 100 times, 20 ms apart, so
     * about two seconds in all, and checkNotNull fails the test if it never appears.
     */
    private fun openProfile(answerSteps: Boolean = false): ProfilePageFragment {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        if (answerSteps) answerRequest("get-customer-steps", "[]")

        var row: View? = null
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            row = menu.requireView().findViewWithTag("profile")
            if (row != null) break
            Thread.sleep(20)
        }
        checkNotNull(row).performClick()
        ShadowLooper.idleMainLooper()

        // The page is found by a tag equal to its class name; if no such fragment was added, the
        // cast of the null result throws.
        return room.supportFragmentManager.findFragmentByTag(ProfilePageFragment::class.java.name) as ProfilePageFragment
    }
}
