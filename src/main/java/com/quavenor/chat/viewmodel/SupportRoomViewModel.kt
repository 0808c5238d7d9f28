package com.quavenor.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.CoreServices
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

    companion object {
        const val TAG = "SupportRoomViewModel"
    }
}
