package com.quavenor.core.microservices.chat

import com.google.gson.reflect.TypeToken

/** Answer type of get-chat-ban-status: whether the user is banned, by room id. */
class ChatRequestBanStatusType : TypeToken<Map<String, Boolean>>()
