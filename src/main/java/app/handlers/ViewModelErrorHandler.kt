package app.handlers

import com.quavenor.kyc.tin.KycTinViewModel
import io.reactivex.functions.Consumer

/**
 * What a view model does when its request fails; [kind] picks the model. Kind 15: the TIN of
 * [viewModel] (a [KycTinViewModel]) was not saved, so the submit ends and the error's message shows.
 */
class ViewModelErrorHandler(private val viewModel: Any, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        when (kind) {
            15 -> (viewModel as KycTinViewModel).run {
                onSubmit.postValue(false)
                this.error.postValue(error.message)
            }
            else -> Unit
        }
    }
}
