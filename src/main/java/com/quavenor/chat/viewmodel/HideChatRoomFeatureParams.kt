package com.quavenor.chat.viewmodel

import com.google.gson.reflect.TypeToken

/** The type of the "hide-chat-room" feature's params, as Gson reads them: the ids of the chat rooms to hide. */
class HideChatRoomFeatureParams : TypeToken<Set<String>>()
