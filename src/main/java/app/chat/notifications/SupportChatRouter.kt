package app.chat.notifications

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.chat.fragment.ChatFragment
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.ui.navigation.IDialogRouter

/** Opens the support chat from any screen. */
class SupportChatRouter {
    /**
     * Makes the support room the open room of the chat of [fragment]'s activity and loads it with the support's
     * message converter (first-commit [app.callbacks5.SwitchFunction] kind 3), then opens the chat screen on the
     * support room (ChatFragment's SUPPORT entry) over [fragment], in the trade room's container when [fragment] is
     * in the trade room.
     */
    fun openSupport(fragment: Fragment) {
        val room = ViewModelProvider(fragment.requireActivity()).get(RoomViewModel::class.java)
        room.setRoom(null, "support")
        app.callbacks5.SwitchFunction(room, 3).invoke(null)
        val entry = ChatFragment.getNavigatorEntry(ChatRoomType.SUPPORT)
        val tradeRoom = fragment.activity as? LanteRelActivity
        IDialogRouter.getInstance().show(fragment, entry, tradeRoom?.let { LanteRelActivity.CONTAINER_ID })
    }
}
