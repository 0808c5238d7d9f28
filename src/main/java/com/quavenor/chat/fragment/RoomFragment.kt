package com.quavenor.chat.fragment

import com.quavenor.core.ui.fragment.IQFragment

/** The screen of one chat room: its messages and the input to write one. */
class RoomFragment : IQFragment()
