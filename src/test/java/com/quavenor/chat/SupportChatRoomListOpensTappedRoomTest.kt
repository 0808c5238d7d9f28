/*
 * Checks that the support chat's room list puts the support room first and that tapping a room
 * selects it in the activity's RoomViewModel. After opening the menu and tapping its Support row,
 * the test answers "request-chat-rooms" with a global room first and a support room second. It
 * waits for two rows, reads their titles from micro_room_title and taps the second row. The
 * RoomViewModel is fetched with the activity as owner, so it is the instance shared with the chat
 * screens.
 */
package com.quavenor.chat

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.CoreApp
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The support chat lists the user's rooms that the chat service answers, support first, and a tap on a room opens it. */
@RunWith(RobolectricTestRunner::class)
class SupportChatRoomListOpensTappedRoomTest {

    @Test
    fun tappedRoomOpensInTheChat() {
        val account = CoreApp.account()
        ServerRequest.forget("request-chat-rooms")
        dropRequests("request-chat-rooms")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            var row: View? = null
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("Support")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()

            // The server order is global, then support; the assertion below expects the reverse,
            // so the list must reorder them.
            answerRequest("request-chat-rooms", """[{"id":"r69-global","type":"global","name":"Global chat","last_message":{"id":"g1","room_id":"r69-global","text":"Hi all","date":5}},{"id":"r69-support","type":"support","name":"Support"}]""")
            val chat = room.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
            val list = chat.childFragmentManager.fragments.filterIsInstance<MicroRoomListFragment>().single().requireView()
                .findViewById<RecyclerView>(R.id.recyclerView)
            val end = System.currentTimeMillis() + 5000
            // Waits up to 5 s for both rows to be laid out as children; with fewer children the
            // titles list below comes out short.
            while (list.childCount < 2 && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            // Reads child views in layout order, top to bottom, so index 0 is the first row shown.
            val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.micro_room_title).text.toString() }
            assertEquals(listOf("Support", "Global chat"), titles)

            // After the reordering, child 1 is "Global chat", hence the expected roomId
            // "r69-global".
            list.getChildAt(1).performClick()
            assertEquals("r69-global", ViewModelProvider(room)[RoomViewModel::class.java].roomId)
        } finally {
            ServerRequest.forget("request-chat-rooms")
            CoreApp.setAccount(account)
        }
    }
}
