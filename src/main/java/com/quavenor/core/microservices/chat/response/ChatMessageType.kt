/*
 * Gson reads each constant from the lowercase string in its SerializedName, so a message "type" of
 * "sticker" becomes STICKER.
 */
package com.quavenor.core.microservices.chat.response

import com.google.gson.annotations.SerializedName

/** Kinds of chat messages. */
enum class ChatMessageType {
    @SerializedName("text") TEXT,
    @SerializedName("system") SYSTEM,
    @SerializedName("rate") RATE,
    @SerializedName("poll") POLL,
    @SerializedName("gift") GIFT,
    @SerializedName("sticker") STICKER,
    @SerializedName("popup") POPUP,
    @SerializedName("promo") PROMO,
    @SerializedName("action") ACTION,
    @SerializedName("tournament") TOURNAMENT,
    @SerializedName("link") LINK,
}
