package com.quavenor.notifications.pushemail

import androidx.lifecycle.MutableLiveData
import app.callbacks2.ActionRouter
import app.callbacks2.SwitchMapper
import app.callbacks2.TpslRetryConsumer
import app.callbacks4.NotificationCallbackConsumer
import app.listeners.DispatchConsumer
import app.listeners.DispatchRunnable
import app.listeners.NotificationItem
import app.listeners.NotificationsListItem
import app.listeners.NotificationsMapper
import app.listeners.SetSubscriptionErrorHandler
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.notifications.Subscriptions
import viewmodel.BaseViewModel

/** The push and e-mail notification settings: the rows of the list ([items]), each a topic the user can switch. */
class NotificationsViewModel : BaseViewModel() {

    val items = MutableLiveData<List<NotificationsListItem>>()

    init {
        // The user's subscriptions become the rows ([SwitchMapper] kind 2), posted by [ActionRouter] kind 1; an error is logged.
        CoreServices.requests().create<Subscriptions>("get-subscriptions").version("1.0").apply { isCacheable = false }.build()
            .map(SwitchMapper(2)::invoke)
            .subscribe(NotificationCallbackConsumer(ActionRouter(this, 1), 1), DispatchConsumer(NotificationsMapper(0), 0))
            .autoDispose()
    }

    /** Switches [item]'s group to [checked] and tells the server; a refusal rolls the row back ([SetSubscriptionErrorHandler]). */
    fun onItemClick(item: NotificationItem, checked: Boolean) {
        items.value = items.value?.map { if (it.id == item.id) NotificationItem.copyWithChecked(item, checked) else it }
        CoreServices.requests().create<Any>("set-subscription").param(item.itemId, "group_id").param(checked, "enabled")
            .version("1.0").apply { isCacheable = false }.build().ignoreElement()
            .subscribe(DispatchRunnable(0), TpslRetryConsumer(SetSubscriptionErrorHandler(this, item, checked), 1))
            .autoDispose()
    }

    companion object {
        const val TAG = "NotificationsViewModel"

        /** This companion, for Java callers that read it as a field. */
        @JvmField
        val companion: Companion = this
    }
}
