package com.quavenor.notifications.pushemail

import androidx.lifecycle.MutableLiveData
import app.listeners.NotificationsListItem
import viewmodel.BaseViewModel

/** The push and e-mail notification settings: the rows of the list ([items]), each a topic the user can switch. */
class NotificationsViewModel : BaseViewModel() {

    val items = MutableLiveData<List<NotificationsListItem>>()

    companion object {
        const val TAG = "NotificationsViewModel"

        /** This companion, for Java callers that read it as a field. */
        @JvmField
        val companion: Companion = this
    }
}
