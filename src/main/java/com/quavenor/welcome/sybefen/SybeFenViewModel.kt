package com.quavenor.welcome.sybefen

import androidx.lifecycle.MutableLiveData
import app.di.Clock
import com.quavenor.R
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.VerifyInfo
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import viewmodel.BaseViewModel

/**
 * The second-factor confirmation of a login as its callbacks drive it: whether a check runs
 * ([progress]), the [state] the screen shows, the [error] to show, and the wait before a new code
 * may be asked for, counted on [scheduler] against [timeProvider].
 */
class SybeFenViewModel(
    val scheduler: Scheduler = Schedulers.computation(),
    val timeProvider: Clock = Clock(),
) : BaseViewModel() {

    /** True while a confirmation request runs. */
    val progress = MutableLiveData(false)

    /** What the screen shows now. */
    val state = MutableLiveData(State.INITIAL)

    /** The error to show; null while there is none. */
    val error = MutableLiveData<LazyString?>()

    val strings = Strings()

    /** The screen's texts: the same as [strings]. */
    val texts: Strings
        get() = strings

    val analytics = Analytics()

    val states = States()

    fun applyState(state: State) {
        this.state.value = state
    }

    fun showError(message: LazyString) {
        error.value = message
    }

    /** The states the screen can be put in. */
    enum class State {
        /** Waiting for the user to confirm; nothing sent yet. */
        INITIAL,
    }

    /** The states by their role. */
    class States {
        val initial: State = State.INITIAL
    }

    /** The fixed texts of the screen. */
    class Strings {
        /** Shown in place of a code when the confirmation was sent as a push notification. */
        val pushSentText: LazyString = LazyString.from(R.string.verify_push_sent)

        /** Shown when a confirmation fails without a message of its own. */
        val defaultError: LazyString = LazyString.from(R.string.something_went_wrong)
    }

    /** What the screen's analytics events carry. */
    class Analytics {
        /** The confirmation under way, sent with the confirm event; null before the first. */
        var currentInfo: VerifyInfo? = null
    }
}
