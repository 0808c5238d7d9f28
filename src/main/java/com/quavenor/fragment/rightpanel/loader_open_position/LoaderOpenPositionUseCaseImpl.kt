package com.quavenor.fragment.rightpanel.loader_open_position

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Whether a position is being opened from the right panel: set while the request runs and cleared
 * when it ends ([isSuccess] tells how it ended).
 */
class LoaderOpenPositionUseCaseImpl {

    /** The loading flag and whether the last request succeeded. */
    data class LoadingState(val isLoading: Boolean, val isSuccess: Boolean)

    private val state = BehaviorProcessor.createDefault(LoadingState(isLoading = false, isSuccess = false))

    /** The current state, again on each change. */
    val loadingState: Flowable<LoadingState> get() = state.distinctUntilChanged()

    fun setLoadingState(isLoading: Boolean, isSuccess: Boolean) {
        state.onNext(LoadingState(isLoading, isSuccess))
    }
}
