package com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.details.SavingResult

/** Saves the changes made to an open margin position; [savingResult] tells how the last save ended. */
class UpdatePositionUseCaseImpl {

    val savingResult = MutableLiveData<SavingResult>()

    /**
     * The positions saved, in order, each with whether it is the position as it was before the
     * edit (true) or as edited (false); whoever shows the position follows them.
     */
    val savedPositions: io.reactivex.processors.PublishProcessor<Pair<com.quavenor.portfolio.position.Position, Boolean>> =
        io.reactivex.processors.PublishProcessor.create()

    /** Saves [position] when subscribed: as it was before the edit when [previous], else as edited. */
    fun update(position: com.quavenor.portfolio.position.Position, previous: Boolean): io.reactivex.Completable =
        io.reactivex.Completable.fromAction { savedPositions.onNext(position to previous) }

    companion object {
        const val TAG = "UpdatePositionUseCaseImpl"
    }
}
