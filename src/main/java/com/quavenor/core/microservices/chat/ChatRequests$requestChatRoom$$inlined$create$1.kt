package com.quavenor.core.microservices.chat

import com.google.gson.reflect.TypeToken
import com.quavenor.core.microservices.chat.response.ChatRoom

/** The answer type of the "request-chat-room" request, as the request is made with it. */
class `ChatRequests$requestChatRoom$$inlined$create$1` : TypeToken<ChatRoom>()
