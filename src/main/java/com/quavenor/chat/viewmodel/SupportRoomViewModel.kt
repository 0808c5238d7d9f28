package com.quavenor.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.chat.ChatRequests
import io.reactivex.schedulers.Schedulers
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The support chat room: whether a message to support is being sent ([inProgress]) and support's
 * answer ([response]), and the support agent's avatar ([avatarUrl], "no_avatar" when it could not
 * be loaded) while [avatarLoading].
 */
class SupportRoomViewModel : BaseViewModel() {

    val inProgress = AtomicBoolean(false)

    val response = MutableLiveData<String?>()

    val avatarLoading = AtomicBoolean(false)

    val avatarUrl = MutableLiveData<String>()

    /** The signed-in user's id, to tell the user's own messages from support's. */
    val userId: Long
        get() = CoreServices.getAccount().userId

    /**
     * Loads the support agent's picture once: the picture of the first other sender among the newest messages of
     * support room [roomId] (first-commit SwitchFunction kind 6), "no_avatar" when the messages don't come
     * (PromoUpdateAction kind 7).
     */
    fun loadAvatar(roomId: String) {
        if (avatarUrl.value != null || !avatarLoading.compareAndSet(false, true)) return
        addDisposable(ChatRequests.getMessages(roomId, 0L, RoomViewModel.PAGE_SIZE)
            .map { app.functions2.SwitchFunction(this, 6).invoke(it) as String }
            .subscribeOn(Schedulers.io())
            .subscribe({ avatarLoading.set(false); avatarUrl.postValue(it) }, app.functions2.ViewModelEventConsumer(app.actions2.PromoUpdateAction(this, 7), 2)))
    }

    companion object {
        const val TAG = "SupportRoomViewModel"
    }
}
