package phoneselection

import androidx.lifecycle.MutableLiveData

/**
 * The part of the phone selection that follows its verification: the screen's [viewModel], whose
 * progress shows, and whether two-factor sign-in is to be turned on ([enable2Fa]).
 */
interface PhoneSelectionHelper {
    val viewModel: Progress

    val enable2Fa: Toggle

    /** The screen's progress: whether its request runs. */
    interface Progress {
        val progressState: MutableLiveData<Boolean>
    }

    /** A switch the user set. */
    interface Toggle {
        val enabled: Boolean
    }
}
