package com.quavenor.version

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.navigation.NavigatorEntry
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import viewmodel.BaseViewModel

/**
 * Checks at start whether a newer build of the app exists: opens the update dialog through
 * [navigation] when one does, emits true on [upToDate] when none does, and true on [errorEvents]
 * when the check fails.
 */
class VersionCheckViewModel : BaseViewModel() {
    /** The screens to open; the update dialog is posted here. */
    val navigation = MutableLiveData<NavigatorEntry>()

    /** Emits true once the running build is found to be the newest. */
    val upToDate: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** Emits true when the version check fails. */
    val errorEvents: PublishSubject<Boolean> = PublishSubject.create()

    /** Keeps the check's [subscription] until this view model is cleared. */
    fun track(subscription: Disposable) = addDisposable(subscription)

    companion object {
        const val TAG = "VersionCheckViewModel"

        /** The companion, for the Java callers that read it as a field. */
        @JvmField
        val companion: Companion = this
    }
}
