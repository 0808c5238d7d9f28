package com.quavenor.chat.fragment

import android.widget.TextView
import com.quavenor.activity.LanteRelActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The menu's Support row loads the support room with the support's message converter (first-commit SwitchFunction
 * kind 3), and the room screen's list shows the room's state (first-commit FragmentStateSupplier kind 3).
 */
@RunWith(RobolectricTestRunner::class)
class SupportRowFillsRoomListTest {

    @Test
    fun supportRowShowsTheSupportRoomMessagesInTheList() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        openSupportChat(room, "s91", """[{"id":"c91","room_id":"s91","text":"Support here","date":5}]""")
        val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        val list = chat.childFragmentManager.fragments.filterIsInstance<RoomFragment>().single().list
        val texts = { (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }.filter { it.isNotEmpty() } }
        val end = System.currentTimeMillis() + 5000
        while (texts().isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(listOf("Support here"), texts())
    }
}
