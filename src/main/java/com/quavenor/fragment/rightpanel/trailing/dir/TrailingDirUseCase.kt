package com.quavenor.fragment.rightpanel.trailing.dir

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.dir.TrailingSelectionState
import io.reactivex.Completable
import java.util.UUID

/** Turns the trailing stop of an instrument on or off through the instrument's manager. */
class TrailingDirUseCase(private val instrumentManager: InstrumentManager) {

    /** Sets the trailing selection of instrument [id] to [state]. */
    fun select(id: UUID, type: InstrumentType, state: TrailingSelectionState): Completable =
        instrumentManager.selectTrailing(id, type, state)
}
