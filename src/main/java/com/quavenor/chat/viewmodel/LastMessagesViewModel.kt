package com.quavenor.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.response.ChatMessage
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import viewmodel.BaseViewModel
import java.util.Collections

/** Keeps the last message of each chat room, for the room lists. */
class LastMessagesViewModel : BaseViewModel() {

    companion object {
        const val TAG = "LastMessagesViewModel"

        @JvmField
        val companion: Companion = this
    }

    /** Rooms whose last message is being loaded. */
    val pendingIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Ids of the messages that are being sent; a failed send drops its id. */
    @JvmField
    val pendingMessages: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The last message by room id. */
    val lastMessages = MutableLiveData<Map<String, ChatMessage>>(emptyMap())

    /** The map most recently posted to [lastMessages]; guarded by [lastMessages]. */
    private var postedMessages: Map<String, ChatMessage>? = null

    /** Loads the last message of [roomId], unless it is being loaded already. */
    fun load(roomId: String) {
        if (!pendingIds.add(roomId)) return
        addDisposable(
            ChatRequests.getMessages(roomId, 0L, 1)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { error ->
                        pendingIds.remove(roomId)
                        Logger2.logError(TAG, "error getChatMessages, roomId= $roomId", error)
                    },
                    onSuccess = { page ->
                        pendingIds.remove(roomId)
                        page.lastOrNull()?.let { message ->
                            synchronized(lastMessages) {
                                val merged = (postedMessages ?: lastMessages.value.orEmpty()) + (roomId to message)
                                postedMessages = merged
                                lastMessages.postValue(merged)
                            }
                        }
                    }
                )
        )
    }
}
