package com.quavenor.withdrawal.method.oneclick

import androidx.lifecycle.MutableLiveData
import com.quavenor.R
import com.quavenor.core.CoreServices
import events.LiveEvent
import viewmodel.BaseViewModel

/** The log tag of the one-click payout. */
const val ONE_CLICK_TAG = "OneClickPayout"

/**
 * The model of a one-click payout: whether its request runs ([progress]) and the messages of its
 * errors ([errorMessages], each shown once), as [errorMapper] words them.
 */
class OneClickPayoutViewModel : BaseViewModel() {

    val progress = MutableLiveData(false)

    val errorMessages = Messages()

    val errorMapper = ErrorMapper()

    /** Messages to show, each once. */
    class Messages {
        val liveData = LiveEvent<String>()

        fun emit(message: String) = liveData.postValue(message)
    }

    /** Words a failed request for the user: its own message, or the general error text when it has none. */
    class ErrorMapper {
        fun toMessage(error: Throwable): String =
            error.message?.takeIf { it.isNotBlank() } ?: CoreServices.getString(R.string.something_went_wrong)
    }
}
