package app.sybefen.verify

import com.quavenor.welcome.sybefen.ChooseFactorViewModel

/**
 * Tells the screen that the code is on its way by the method chosen ([ChooseFactorViewModel.actionEvent]
 * set to null), as [SwitchableFunction0] of kind 0 does; the [kind] only named the screen.
 */
class ChooseFactorLambda(@JvmField val viewModel: ChooseFactorViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.actionEvent.postValue(null)
    }
}
