package app.callbacks

import com.quavenor.kyc.tin.KycTinViewModel
import io.reactivex.functions.Action

/**
 * What a view model does when its request completes; [kind] picks the model and the step. Kind
 * 10: the TIN of [viewModel] (a [KycTinViewModel]) is saved, so the submit ends and the step is done.
 */
class ViewModelSuccessHandler(private val viewModel: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            10 -> (viewModel as KycTinViewModel).run {
                onSubmit.postValue(false)
                saved.postValue(true)
            }
            else -> Unit
        }
    }
}
