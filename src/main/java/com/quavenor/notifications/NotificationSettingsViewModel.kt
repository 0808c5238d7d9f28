package com.quavenor.notifications

import androidx.lifecycle.MutableLiveData
import app.callbacks2.SwitchMapper
import app.callbacks4.ViewModelCallbackConsumer
import app.compose.ActionLambda
import app.di.providers.NavigationCallback
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.notifications.Subscriptions
import logging.Logger
import notificationitems.NotificationSettingItem
import viewmodel.BaseViewModel

/** The view model of the notification settings screen, whose rows are listed by type ([Type]). */
class NotificationSettingsViewModel : BaseViewModel() {

    /** The rows of the screen, as the user's notification subscriptions give them once loaded. */
    val settings = MutableLiveData<List<Any?>>()

    init {
        // The user's subscriptions become the rows ([NavigationCallback]), posted by [ActionLambda]; an error is logged ([SwitchMapper]).
        CoreServices.requests().create<Subscriptions>("get-subscriptions").version("1.0").apply { isCacheable = false }.build()
            .map(NavigationCallback(this)::invoke)
            .subscribe({ ActionLambda(this, 16).invoke(it) }, ViewModelCallbackConsumer(SwitchMapper(18), 10))
            .autoDispose()
    }

    /** Switches the user's calls ([Subscriptions.calls]) to [checked] and tells the server. */
    fun onCallsSwitch(checked: Boolean) {
        settings.value = settings.value?.map { if (it is NotificationSettingItem && it.type == Type.CALLS) it.copy(isChecked = checked) else it }
        CoreServices.requests().create<Any>("set-subscription").param(checked, "calls")
            .version("1.0").apply { isCacheable = false }.build().ignoreElement()
            .subscribe({}, {
                Logger.error(TAG, "Error set calls", it)
                settings.postValue(settings.value?.map { s -> if (s is NotificationSettingItem && s.type == Type.CALLS) s.copy(isChecked = !checked) else s })
            })
            .autoDispose()
    }

    companion object {
        /** The tag of the screen's log lines. */
        const val TAG = "NotificationSettingsViewModel"
    }
}
