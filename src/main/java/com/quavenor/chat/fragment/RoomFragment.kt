package com.quavenor.chat.fragment

import androidx.lifecycle.ViewModelProvider
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.ui.fragment.IQFragment

/** The screen of one chat room: its messages and the input to write one. */
class RoomFragment : IQFragment() {

    /** The room's model, shared by the activity's chat screens. */
    val viewModel: RoomViewModel by lazy {
        ViewModelProvider(requireActivity())[RoomViewModel::class.java]
    }

    /** A view of the room that fades out (a passing notice). */
    class FadeTarget(val view: android.view.View)
}
