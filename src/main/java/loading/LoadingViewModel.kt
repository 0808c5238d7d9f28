package loading

import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/** A view model whose screen shows a loading state while [loadingEvents] says so. */
open class LoadingViewModel : BaseViewModel() {
    /** True when loading starts, false when it ends; a new observer gets the latest. */
    val loadingEvents: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
}
