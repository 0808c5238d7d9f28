package invest.deal

import androidx.lifecycle.LiveData
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.toLiveData
import com.quavenor.instrument.invest.usecase.InvestRightPanelState

/**
 * Holds the current [InvestRightPanelState] and lets callers change it
 */
class RightPanelStateHolder {

    /**
     * Starts at OVERVIEW, so subscribers receive a state before any setState call.
     */
    val stateSubject = IQBehaviorProcessor.create<InvestRightPanelState>(InvestRightPanelState.OVERVIEW)

    /**
     * Both streams drop consecutive equal states, so observers only react to actual changes.
     */
    val state: LiveData<InvestRightPanelState> = stateSubject.distinctUntilChanged().toLiveData()
    val distinctStates = stateSubject.distinctUntilChanged()

    /**
     * Change state if it differs from the current one
     */
    fun setState(new: InvestRightPanelState) {
        if (stateSubject.processor.value != new) {
            stateSubject.onNext(new)
        }
    }
}
