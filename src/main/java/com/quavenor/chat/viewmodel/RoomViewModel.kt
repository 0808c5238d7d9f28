package com.quavenor.chat.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.chat.ui.MarginTpslState
import chat.room.messages.ChatActionHandler
import chat.room.messages.ChatMessageGrouper
import chatstate.UserPicUpdate
import chat.room.messages.ChatMessageTimeComparator
import chat.room.messages.MessageVisibilityFilter
import chat.room.messages.RoomConsumer
import chat.room.messages.RoomCallbackConsumer
import app.callbacks5.CommonRxFunctions
import app.dispatch.ActionFunction
import com.quavenor.core.rx.RxSchedulers
import ui.dispatch.TextMatchFilterFunction
import chat.room.messages.RoomLoadHandler
import app.dispatch.SwitchFunction3
import app.flow.StreamMapper
import com.quavenor.core.CoreServices
import io.reactivex.Flowable
import io.reactivex.Single
import app.callbacks6.ActionHandler
import chat.room.messages.RoomEventFunction
import app.emailconfirm.di.ListenerConsumer
import com.quavenor.core.microservices.chat.ChatRequests
import app.chat.indicators.ChatMessageRequests
import com.quavenor.core.microservices.chat.event.ChatTypingInfo
import com.quavenor.core.microservices.chat.event.ChatTypingUser
import com.quavenor.core.microservices.chat.response.ChatBanStatus
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatRoom
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import messages.StatusMessage
import tasks.dispatch.RunnableTask
import androidx.lifecycle.ViewModel
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View model of one chat room: loads its messages page by page and publishes them as list items
 * for the messages adapter.
 */
class RoomViewModel(
    private val host: DisposableStateHost = DefaultDisposableStateHost(),
) : ViewModel(), DisposableStateHost by host {

    companion object {
        const val TAG = "RoomViewModel"

        @JvmField
        val companion: Companion = this

        /** Messages asked for per page; a shorter page means there are no older ones. */
        const val PAGE_SIZE = 20

        /** How long one typing event shows its user as typing. */
        const val TYPING_TIMEOUT_MS = 5_000L
    }

    /** Id of the open room, null until [setRoom]. */
    var roomIdInternal: String? = null
        private set

    /** Type of the open room, e.g. "support", null until [setRoom]. */
    var roomTypeInternal: String? = null
        private set

    val roomId: String
        get() = roomIdInternal.orEmpty()

    /** The open room, once it is known. */
    @JvmField
    val roomData = MutableLiveData<ChatRoom?>()

    val roomInfo: ChatRoom?
        get() = roomData.value

    val activeRoom: ChatRoom?
        get() = roomData.value

    /** The items of the messages list, as ChatMessageGrouper makes them. */
    val items = MutableLiveData<List<Any>>()

    /** The state of the room's messages list as the screen observes it: the same as [items]. */
    val state: MutableLiveData<List<Any>> get() = items

    /** Whether the last [items] change added messages at the newest end, so the list may scroll to it. */
    val newestChanged = MutableLiveData<Boolean>()

    /** The last status of sending a message (an error when sending failed). */
    val messageStatus = MutableLiveData<StatusMessage>()

    /** The same as [messageStatus]. */
    val messageState: MutableLiveData<StatusMessage> get() = messageStatus

    /** Guards reading and replacing [messages]. */
    val messagesLock = Any()

    /** The loaded messages, oldest first; null until the first page comes. */
    var messages: List<ChatMessage>? = null

    @Volatile
    var isLoading = false

    @Volatile
    var canLoadMore = false

    /** The running page request, if any. */
    @JvmField
    var subscription: Disposable? = null

    /** Result of the last support rating. */
    val rateSupportState = MutableLiveData<MarginTpslState>()

    val loading = AtomicBoolean(false)

    val isSending = AtomicBoolean(false)

    val isDenyingSupportBot = AtomicBoolean(false)

    val denySupportBotInProgress: AtomicBoolean
        get() = isDenyingSupportBot

    /** Whether the support bot's deny was asked for: the same flag as [isDenyingSupportBot]. */
    val denyBotRequested: AtomicBoolean
        get() = isDenyingSupportBot

    /** How many typing events are pending per typing user. */
    val typingCounts = HashMap<Any, Int>()

    /** The users typing now. */
    val typingUsers = MutableLiveData<List<Any>>(emptyList())

    /** The latest change of the user's picture. */
    val userPicState = MutableLiveData<UserPicUpdate>()

    /** Opens room [id] of [type]; call [refresh] to load it. */
    fun setRoom(id: String?, type: String?) {
        roomIdInternal = id
        roomTypeInternal = type
    }

    /** Turns loaded messages into the list's items once set; until then [publishMessages] does it itself. */
    var messagesConverter: SupportMessagesConverter? = null

    /** Loads the room's messages: its newest page, through [messagesConverter] when one is set. */
    fun loadMessages() = refresh()

    /** The same as [refresh]: loads the newest page again, through [messagesConverter] when one is set. */
    fun refreshMessages() = refresh()

    /** Posts [ordered] (visible messages, newest first) as the list's items. */
    fun showMessages(ordered: List<ChatMessage>) {
        items.postValue(ChatMessageGrouper({ canLoadMore }, { isLoading }).invoke(ordered))
    }

    /** Loads the newest page of the room again, replacing the list. */
    fun refresh() {
        val id = roomIdInternal ?: return requestRoom()
        if (followedRoomId != id) followRoom(id)
        subscription?.dispose()
        isLoading = true
        publishMessages(messages.orEmpty(), false)
        subscription = page(id, 0L)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ::onLoadError, onSuccess = { page -> onPageLoaded(page, 0L) })
            .also(::addDisposable)
    }

    /** Loads the page of messages older than the oldest loaded one, if there can be one. */
    fun loadMore() {
        val id = roomIdInternal ?: return
        val oldest = synchronized(messagesLock) { messages?.firstOrNull() } ?: return
        if (isLoading || !canLoadMore) return
        isLoading = true
        subscription = page(id, oldest.time)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ::onLoadError, onSuccess = { page -> onPageLoaded(page, oldest.time) })
            .also(::addDisposable)
    }

    /** Up to [PAGE_SIZE] messages of room [id] sent before [before] (0: the newest), oldest first. */
    @Suppress("UNCHECKED_CAST")
    private fun page(id: String, before: Long): Single<List<ChatMessage>> =
        (ChatMessageRequests.requestChatMessage(id, before, PAGE_SIZE) as Single<List<ChatMessage>>)
            .map { it.sortedWith(ChatMessageTimeComparator()) }

    /**
     * Takes a loaded page ([RoomLoadHandler] kind 0): [before] 0 replaces the list, otherwise the
     * page goes before the loaded messages.
     */
    private fun onPageLoaded(page: List<ChatMessage>, before: Long) = RoomLoadHandler(this, before, 0).invoke(page)

    /** The room whose new messages are followed ([followRoom]), and that subscription. */
    private var followedRoomId: String? = null
    private var roomUpdates: Disposable? = null

    /** The subscriptions to the ban and trading-volume news of the followed room ([followChatState]). */
    private var banUpdates: Disposable? = null
    private var volumeUpdates: Disposable? = null

    /**
     * Follows room [id]: each new message the chat service pushes for it is added to the list
     * ([ActionHandler] kind 5, which also posts [messageState]); a failure is logged
     * ([RoomEventFunction] kind 0, through the consumer that first-commit [ListenerConsumer] makes of it with kind 2,
     * the one that names the messages' log tag).
     */
    private fun followRoom(id: String) {
        roomUpdates?.dispose()
        followedRoomId = id
        val onMessage = ActionHandler(this, 5)
        val onError = RoomEventFunction(id, 0)
        roomUpdates = ChatRequests.chatMessageStream.filter { it.roomId == id }
            .subscribe({ onMessage(it) }, ListenerConsumer(onError, 2))
            .also(::addDisposable)
        followTyping(id)
        followChatState(id)
    }

    /**
     * Loads whether the user may write in room [id]: its ban status and the user's and the room's
     * required trading volumes ([app.chat.indicators.RoomStatusFunction] kind 0, joined by
     * ChatStateCombiner) go to ChatStateHolder ([app.chat.indicators.ChatStateMapper] kind 0); a
     * failure is logged under ChatStateHolder's tag ([app.keyboard.ActionFunction] kind 4).
     */
    private fun followChatState(id: String) {
        banUpdates?.dispose()
        volumeUpdates?.dispose()
        val postState = app.chat.indicators.ChatStateMapper(0)
        val logError = app.keyboard.ActionFunction(4)
        (app.chat.indicators.RoomStatusFunction(id, 0).invoke(null) as Single<*>)
            .subscribe({ postState(it) }, { logError(it) })
            .also(::addDisposable)
        // A ban or unban of the user that the chat service pushes ("chat-ban-status-changed", the statuses by user
        // id of first-commit ui.lambdas2.ChatBanStatusProvider kind 1) holds for the open room from then on.
        @Suppress("UNCHECKED_CAST")
        banUpdates = (ui.lambdas2.ChatBanStatusProvider(1).invoke() as Flowable<Map<Long, ChatBanStatus>>)
            .observeOn(RxSchedulers.main)
            .subscribe({ statuses ->
                val states = app.chat.indicators.ChatStateHolder.chatStateLiveData
                statuses[CoreServices.getAccount().userId]?.let { ban ->
                    val state = states.value ?: com.quavenor.chat.ChatState.EMPTY
                    states.value = state.copy(banStatus = state.banStatus + (id to ban.isBanned))
                }
            }, { logError(it) })
            .also(::addDisposable)
        // The user's trading volume that the server pushes after a deal ("trading-volume-updated", first-commit
        // app.callbacks5.RetryStreamSupplier kind 1) takes the place of the loaded one (app.keyboard.ResultFunction kind 3).
        volumeUpdates = (app.callbacks5.RetryStreamSupplier(1).invoke() as Flowable<*>)
            .subscribe({ app.keyboard.ResultFunction(3).invoke(it) }, { logError(it) })
            .also(::addDisposable)
    }

    /** The subscription to the typing news of the followed room. */
    private var typingUpdates: Disposable? = null

    /**
     * Shows who is typing in room [id]: each "chat-typing" news ([CommonRxFunctions] kind 8) whose id
     * is the room's ([TextMatchFilterFunction] kind 1) goes to [onTypingInfo] on the main thread
     * ([app.dispatch.SwitchFunction] kind 8); a failure is logged ([RoomCallbackConsumer] kind 0 over
     * [ActionFunction] kind 6).
     */
    private fun followTyping(id: String) {
        typingUpdates?.dispose()
        val onTyping = app.dispatch.SwitchFunction(this, 8)
        val isThisRoom = TextMatchFilterFunction(id, 1)
        // ActionFunction names its supertype as kotlin.jvm.functions.Function1, which Kotlin doesn't take for a function type.
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
        val logError = ActionFunction(this, 6) as (Any?) -> Any?
        typingUpdates = com.quavenor.core.data.requests.ApiEvents.eventBuilder(ChatRequests.TypingEvent::class.java, "chat-typing").build()
            .map { CommonRxFunctions(8).invoke(it) as ChatTypingInfo }
            .filter { isThisRoom.invoke(it) == true }
            .observeOn(RxSchedulers.main)
            .subscribe({ onTyping(it) }, RoomCallbackConsumer(logError, 0))
            .also(::addDisposable)
    }

    /**
     * Sends [text] to the room (the chat service's "send-chat-message"); the sent message comes back
     * as the room's new message. A failure shows in [messageStatus] ([app.zenmerio.lambdas.ViewUpdateFunction]
     * kind 3), and [isSending] clears either way ([app.callbacks2.MultiCaseFunction] kind 5).
     */
    fun sendMessage(text: String) {
        isSending.set(true)
        app.chat.ChatApi.Defaults.sendMessage(roomId, text, null, null, 0)
            .subscribeOn(RxSchedulers.background)
            .doFinally { app.callbacks2.MultiCaseFunction(this, 5).invoke(null) }
            .subscribeBy(onError = { app.zenmerio.lambdas.ViewUpdateFunction(this, 3).invoke(it) }, onSuccess = {})
            .also(::addDisposable)
    }

    /**
     * Rates the support with [rating] on the rate message [messageId] (the chat service's
     * "rate-chat-support"): the result goes to [rateSupportState], a refusal through
     * [ChatActionHandler] kind 0; an answer that is not a success is a refusal with its message
     * (first-commit [app.callbacks4.IndexedMapper] kind 4).
     */
    fun rateSupport(messageId: String, rating: Int) {
        val onError = ChatActionHandler(0, this, messageId)
        com.quavenor.core.data.requests.ApiRequests.create(com.quavenor.core.microservices.chat.response.ChatResponse::class.java, "rate-chat-support")
            .param(messageId, "message_id")
            .param(rating, "rating")
            .build()
            .map(app.callbacks4.IndexedMapper(4)::invoke)
            .subscribeOn(RxSchedulers.background)
            .subscribe({
                rateSupportState.postValue(MarginTpslState(messageId, true, android.os.SystemClock.elapsedRealtime(), null))
            }, { onError(it) })
            .also(::addDisposable)
    }

    /** The subscription that finds the room opened by type alone ([requestRoom]). */
    private var roomRequest: Disposable? = null

    /**
     * Finds the room opened by type alone (the support room): for the signed-in account, the chat
     * service's "request-chat-room" answer and then each change of the room ([SwitchFunction3] kind
     * 6) go to [roomData] ([StreamMapper] kind 2); the first room found is opened and loaded.
     */
    private fun requestRoom() {
        // Opened again: the room already found is loaded again.
        if (roomRequest != null) { roomInfo?.let { roomIdInternal = it.id; refresh() }; return }
        val postRoom = RoomConsumer(StreamMapper(this, 2), 0)
        @Suppress("UNCHECKED_CAST")
        val rooms = CoreServices.accountStream().switchMap { SwitchFunction3(6).invoke(it) as Flowable<ChatRoom> }
        roomRequest = rooms.subscribeBy(onError = { Logger2.logError(TAG, "error requestChatRoom", it) }, onNext = { room ->
            postRoom.accept(room)
            if (roomIdInternal == null) {
                roomIdInternal = room.id
                refresh()
            }
        }).also(::addDisposable)
    }

    private fun onLoadError(error: Throwable) {
        isLoading = false
        Logger2.logError(TAG, "error getMessages", error)
        publishMessages(messages.orEmpty(), false)
    }

    /** Replaces the list with [newMessages] of [room]. */
    fun updateMessages(newMessages: List<ChatMessage>, room: ChatRoom?) {
        if (room != null && roomData.value == null) roomData.postValue(room)
        synchronized(messagesLock) {
            messages = newMessages
            publishMessages(newMessages, true)
        }
    }

    /** Adds [newMessages] (sent or received now) to the list. */
    fun addMessages(newMessages: List<ChatMessage>) {
        synchronized(messagesLock) {
            val merged = (messages.orEmpty() + newMessages).distinct()
            messages = merged
            publishMessages(merged, true)
        }
    }

    /**
     * Posts the visible ones of [list] as list items, newest first (the list is shown bottom-up, so
     * the load-more item ChatMessageGrouper adds last sits at the top), and tells [newestChanged]
     * whether [isNew] messages came at the newest end.
     */
    fun publishMessages(list: List<ChatMessage>, isNew: Boolean) {
        messagesConverter?.let { return it.convert(list, isNew) }
        val visible = list.filter(MessageVisibilityFilter()).sortedWith(ChatMessageTimeComparator()).asReversed()
        items.postValue(ChatMessageGrouper({ canLoadMore }, { isLoading }).invoke(visible))
        newestChanged.postValue(isNew)
    }

    /** Posts the users whose typing count is above zero. */
    fun updateTypingUsers() {
        typingUsers.postValue(typingCounts.filterValues { it > 0 }.keys.toList())
    }

    /**
     * Someone is typing in the room: counts the event for that user, who shows as typing until
     * [TYPING_TIMEOUT_MS] has passed for each of their events ([RunnableTask] type 1 takes each
     * count back).
     */
    fun onTypingInfo(info: ChatTypingInfo) {
        val user = ChatTypingUser(info.id)
        typingCounts[user] = (typingCounts[user] ?: 0) + 1
        updateTypingUsers()
        typingTimeouts.postDelayed(RunnableTask(1, this, user), TYPING_TIMEOUT_MS)
    }

    private val typingTimeouts by lazy { Handler(Looper.getMainLooper()) }

    /** Keeps [disposable] until this view model is cleared. */
    fun disposeOnCleared(disposable: Disposable) = addDisposable(disposable)

    override fun onCleared() {
        host.dispose()
        super.onCleared()
    }
}
