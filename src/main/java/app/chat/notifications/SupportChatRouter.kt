package app.chat.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavenor.chat.viewmodel.RoomViewModel

/** Opens the support chat from any screen. */
class SupportChatRouter {
    /**
     * Makes the support room the open room of the chat of [fragment]'s activity and loads it.
     */
    fun openSupport(fragment: Fragment) {
        val room = ViewModelProvider(fragment.requireActivity()).get(RoomViewModel::class.java)
        room.setRoom(null, "support")
        room.refresh()
    }
}
