package app.handlers

import com.quavenor.profile.ProfileViewModel
import logging.Logger2

/**
 * The failure callbacks of the profile screen ([viewModel]), by [kind]: 9 (and any other), a
 * request failed; the progress hides and the error is logged.
 */
class ViewModelCallbacks(val viewModel: ProfileViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        viewModel._showProgress.postValue(false)
        Logger2.error(ProfileViewModel.TAG, "Error requesting the user's data", p1 as Throwable)
        return Unit
    }
}
