package app.actions

import com.quavenor.profile.ProfileViewModel

/**
 * Takes the answer of a request of the profile screen ([viewModel]), by [kind]: 1, the request of
 * the user's data went through, so the progress hides and [ProfileViewModel.accessMyDataRequested]
 * is posted.
 */
class ProfileFlagHandler(val viewModel: ProfileViewModel, val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        viewModel._showProgress.postValue(false)
        if (kind == 1) viewModel.accessMyDataRequested.postValue(true)
    }
}
