package com.quavenor.profile.account.delete.questionary

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.localizer
import questionary.AnswerItem
import viewmodel.BaseViewModel

/** The questionnaire the user answers when deleting the account: why they leave. */
class QuestionaryViewModel : BaseViewModel() {

    /** The answers offered, as the questionnaire's list shows them. */
    val answers = MutableLiveData<List<AnswerItem>>()

    /** The options of the questionnaire, as the deletion feature's parameters give them. */
    val options = MutableLiveData<List<String>>()

    /** The questionnaire's texts, by the server's translation key. */
    val strings = Strings()

    /** Reads a text by its translation key ("front.account_deletion.questionnaire.answer3"). */
    class Strings {
        fun getString(key: String): String = localizer().getString(key, false)
    }

    /** The reason the user has typed, as last changed. */
    val reason = MutableLiveData<String>()

    /** Told of each change of the typed reason; it keeps the text in [reason]. */
    val listener: ReasonListener = object : ReasonListener {
        override fun onReasonChanged(reason: String) {
            this@QuestionaryViewModel.reason.postValue(reason)
        }
    }

    /** What is told when the user changes the reason text. */
    interface ReasonListener {
        fun onReasonChanged(reason: String)
    }
}
