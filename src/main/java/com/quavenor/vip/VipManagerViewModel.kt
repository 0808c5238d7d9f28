package com.quavenor.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks2.ViewModelConsumer
import app.callbacks5.IndexedChatConsumer
import app.lambdas2.LambdaDispatcher
import app.sybefen.verify.SwitchFunction1
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.response.vip.ManagerContactInfo
import com.quavenor.util.Resource
import java.util.Date

/** The call with the VIP manager that the user is booking: the [callTime] chosen so far. */
class VipManagerViewModel : ViewModel() {

    /** The time of the call, as [toCallTime] gives it; empty until one is chosen. */
    val callTime = MutableLiveData<Long>()

    /** The user's VIP manager as last loaded: the manager's contacts, or an error when none came. */
    val contactInfo = MutableLiveData<Resource<ManagerContactInfo>>()

    /** The same as [contactInfo]: the state of the manager's loading. */
    val state: MutableLiveData<Resource<ManagerContactInfo>> get() = contactInfo

    /** The server's answer to the call's booking ([requestCall]): success once it has the call. */
    val requestState = MutableLiveData<Resource<Any>>()

    /**
     * Loads the user's manager (get-manager-contact-info) into [contactInfo]: first-commit [LambdaDispatcher] kind 8
     * through [ViewModelConsumer] kind 9, a failure [SwitchFunction1] kind 4 through [IndexedChatConsumer].
     */
    init {
        ChatRequests.getManagerContactInfo()
            .subscribe(ViewModelConsumer(LambdaDispatcher(this, 8), 9), IndexedChatConsumer(SwitchFunction1(this, 4), 5))
    }

    /** Books the call at [time] with the server (request "request-manager-call", param "time"; names of this build). */
    fun requestCall(time: Long) {
        ApiRequests.request(Any::class.java, "request-manager-call").apply { isCacheable = false }.param(time, "time").exec()
            .subscribe({ requestState.postValue(Resource.success(it)) }, { requestState.postValue(Resource.error(it)) })
    }

    companion object {
        /** The time of a call at [date]: its milliseconds since the epoch. */
        fun toCallTime(date: Date): Long = date.time
    }
}
