package app.callbacks5

import com.quavenor.instruments.InstrumentMapper
import ellevel.ElleVelStateImpl
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/** The states of the pending order level panel: its instrument, again on each change ([ElleVelStateImpl.repoFlowable]). */
val ElleVelStateImpl.panelStates: Flowable<InstrumentMapper>
    get() = repoFlowable

/** Hands [disposable] to the panel, which ends it when the panel is cleared. */
fun ElleVelStateImpl.disposeOnClear(disposable: Disposable) {
    addDisposable(disposable)
}
