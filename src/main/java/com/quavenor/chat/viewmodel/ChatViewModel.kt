package com.quavenor.chat.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import org.reactivestreams.Subscription
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The chat's state shared by the screens of one activity: the subscriptions that keep the chat
 * connected while the activity lives.
 */
class ChatViewModel : BaseViewModel() {

    /** Subscriptions to the server's bus; replaced when the chat subscribes again. */
    var busDisposables: Disposable? = null

    /** The subscriber to new messages, cancelled when the chat subscribes again. */
    var messageSubscriber: AtomicReference<Subscription>? = null

    override fun onCleared() {
        busDisposables?.dispose()
        messageSubscriber?.getAndSet(null)?.cancel()
        super.onCleared()
    }

    companion object {
        @JvmField
        val companion: Companion = this

        /** The chat view model of [activity], made on first use. */
        @JvmStatic
        fun get(activity: FragmentActivity): ChatViewModel = ViewModelProvider(activity).get(ChatViewModel::class.java)
    }
}
