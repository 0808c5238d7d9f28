package com.quavenor.core.microservices.chat

import com.google.gson.reflect.TypeToken
import com.quavenor.core.data.requests.ApiRequests
import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.chat.event.ChatClientManagerOnlineChanged
import com.quavenor.core.microservices.chat.event.ChatEvent
import com.quavenor.core.microservices.chat.event.ChatTypingInfo
import com.quavenor.core.microservices.chat.response.ChatBanStatus
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatMessagesResponse
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.chat.response.RequiredTradingVolume
import io.reactivex.Flowable
import io.reactivex.Single
import com.quavenor.core.data.requests.ApiEvents
import java.lang.reflect.Type

/** Requests of the chat service. */
object ChatRequests {

    /** Answer type of get-chat-required-trading-volume. */
    @JvmField
    val requiredVolumeType: Type = object : TypeToken<List<RequiredTradingVolume>>() {}.type

    /** The contacts of the user's personal manager. */
    @JvmStatic
    fun getManagerContactInfo(): Single<com.quavenor.core.microservices.chat.response.vip.ManagerContactInfoResponse> =
        ApiRequests.create<com.quavenor.core.microservices.chat.response.vip.ManagerContactInfoResponse>("get-manager-contact-info")
            .build()

    /** Up to [limit] messages of room [roomId] sent before [timestamp] (0: the newest), oldest first. */
    @JvmStatic
    fun getMessages(roomId: String, timestamp: Long, limit: Int): Single<List<ChatMessage>> =
        ApiRequests.create(ChatMessagesResponse::class.java, "request-chat-message")
            .param(roomId, "room_id")
            .param(timestamp, "timestamp")
            .param(limit, "limit")
            .build()
            .map { response -> response.messages.sortedBy(ChatMessage::time) }

    /** The chat service's event with the ban statuses of chat users ([payload]). */
    open class BanStatusesEvent(@SerializedName("payload") val payload: List<ChatBanStatus> = emptyList())

    /** The event "chat-ban-status-changed": the ban statuses that changed. */
    class BanStatusChangedEvent(payload: List<ChatBanStatus> = emptyList()) : BanStatusesEvent(payload)

    /** The chat service's event that the user's manager came on line or went off it ([payload]). */
    open class ManagerOnlineEvent(
        @SerializedName("payload") override val payload: ChatClientManagerOnlineChanged? = null,
    ) : ChatEvent

    /** The event "chat-client-manager-online-changed". */
    class ManagerOnlineChangedEvent(payload: ChatClientManagerOnlineChanged? = null) : ManagerOnlineEvent(payload)

    /** The chat service's event with new messages ([payload]). */
    class MessagesEvent(@SerializedName("payload") override val payload: List<ChatMessage> = emptyList()) : ChatEvent

    /** The chat service's event that someone is typing ([payload]). */
    class TypingEvent(@SerializedName("payload") override val payload: ChatTypingInfo? = null) : ChatEvent {
        /** The same as [payload]. */
        fun data(): ChatTypingInfo? = payload
    }

    /** The chat service's event with a list of items (rooms, messages) in its [payload]. */
    class ListEvent(@SerializedName("payload") override val payload: List<Any?> = emptyList()) : ChatEvent {
        /** The same as [payload]. */
        fun payload(): List<Any?> = payload
    }

    /**
     * The chat service's events about the rooms, as they come: new messages ("chat-messages") and
     * typing ("chat-typing"); each subscription subscribes to the events anew.
     */
    @JvmStatic
    val chatEventsStream: Flowable<ChatEvent>
        get() = Flowable.merge(
            ApiEvents.eventBuilder(MessagesEvent::class.java, "chat-messages").build(),
            ApiEvents.eventBuilder(TypingEvent::class.java, "chat-typing").build(),
        )

    /** Each new chat message as the service pushes it (the event "chat-message-new"). */
    @JvmStatic
    val chatMessageStream: Flowable<ChatMessage>
        get() = ApiEvents.eventBuilder(ChatMessage::class.java, "chat-message-new").build()

    /** The user's chat room each time the chat service reports it changed ("chat-room-changed"). */
    val chatRoomStream: Flowable<ChatRoom>
        get() = ApiEvents.eventBuilder(ChatRoom::class.java, "chat-room-changed").build()

    /** The rooms the user can open. */
    @JvmStatic
    fun getRooms(): Single<List<ChatRoom>> =
        ApiRequests.request("request-chat-rooms", object : TypeToken<List<ChatRoom>>() {}.type).build()
}
