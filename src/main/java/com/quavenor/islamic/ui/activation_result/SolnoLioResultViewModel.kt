package com.quavenor.islamic.ui.activation_result

import androidx.lifecycle.ViewModel
import com.quavenor.core.ui.fragment.IQFragment
import navigation.LiveDataHolder
import router.CloseableResult

/** The model of the dialog that tells the result of switching the islamic account on or off. */
class SolnoLioResultViewModel : ViewModel() {

    /** The dialog's popup commands: it closes, or it hands over to another popup (see [CloseableResult.show]). */
    val popupNavigation = LiveDataHolder<CloseableResult>(PopupCommands)

    /** Builds the dialog's popup commands; closing closes the dialog the command runs on. */
    object PopupCommands : CloseableResult {
        override fun close(): (IQFragment) -> Unit = { fragment -> fragment.close() }
    }

    companion object {
        const val TAG = "SolnoLioResultViewModel"
    }
}
