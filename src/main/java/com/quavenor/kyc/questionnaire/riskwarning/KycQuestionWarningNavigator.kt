package com.quavenor.kyc.questionnaire.riskwarning

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import events.LiveEvent

/** Leaves the risk warning screen: the commands it posts are run by the screen on itself. */
class KycQuestionWarningNavigator {
    val commands = LiveEvent<(IQFragment) -> Unit>()

    /** Closes the screen; when the warning was confirmed ([success]) the step goes on. */
    fun finish(success: Boolean) {
        val command: (IQFragment) -> Unit = { fragment ->
            if (success) KycNavigatorFragment.navigator(fragment).back() else fragment.close()
        }
        commands.postValue(command)
    }
}
