package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** An answer of the chat service that carries data: its [payload], of the kind the request names. */
data class ChatDataResponse(@SerializedName("payload") val payload: Any? = null)
