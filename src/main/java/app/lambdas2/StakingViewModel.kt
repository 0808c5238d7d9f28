package app.lambdas2

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import androidx.navigation.NavController
import app.lambda.ProtocolErrorParser
import com.quavenor.staking.common.ui.navigation.StakingNavigator
import staking.repository.StakingRepository

/** The tag the staking screen's log lines go under. */
const val TAG = "StakingViewModel"

/**
 * The staking screen: stakes through [stakingRepository], shows its progress, and leads to the
 * result screen through [navigation].
 */
class StakingViewModel(
    val stakingRepository: StakingRepository,
    val navigation: Navigation,
) : BaseViewModel() {

    /** Finds the server's error in a failed stake. */
    val errorParser = ProtocolErrorParser

    /** True while a stake is being sent. */
    val progress = Progress()

    /** The navigation commands of the staking flow; the screen runs each on its NavController. */
    class Navigation(val navigator: StakingNavigator) {
        val commands = MutableLiveData<(NavController) -> Unit>()

        /** The commands, as the error callbacks name them. */
        val events: MutableLiveData<(NavController) -> Unit> get() = commands

        /** The navigator, as the error callbacks name it. */
        val router: Any get() = navigator
    }

    /** Whether a request is running. */
    class Progress {
        val state = MutableLiveData(false)

        fun update(inProgress: Boolean) = state.postValue(inProgress)
    }
}
