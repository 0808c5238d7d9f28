package com.quavenor.instrument.invest.usecase

import androidx.lifecycle.MutableLiveData

/**
 * Carries the stage of the invest deal animation: callers post a stage from any thread, and the
 * animation controller follows each value it is given.
 */
class DealStateUseCase {

    /** The stage last posted; empty until the first deal starts. */
    val animationState = MutableLiveData<DealAnimationState>()

    /** The same as [animationState]. */
    val liveData: MutableLiveData<DealAnimationState> get() = animationState

    /**
     * The animation's stages. The controller branches on the ordinal: [START] loops the waiting
     * frames, [END] plays the rest once, [CLOSE] stops it; keep this order.
     */
    enum class DealAnimationState {
        START,
        END,
        CLOSE,
    }
}
