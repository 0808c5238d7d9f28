package com.quavenor.fragment.rightpanel.digital

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import viewmodel.BaseViewModel

/** The model of the right panel of digital options: the message it shows the user. */
class DigitalRightPanelViewModel : BaseViewModel() {

    /** The message to show, such as why a deal can't be opened. */
    val message = MutableLiveData<LazyString>()

    /** What the panel trades, per instrument, expiration and leverage. */
    val panelRepository = DigitalPanelRepository()

    /** The strikes of the assets the panel trades. */
    val strikesProvider = StrikesProvider()

    companion object {
        const val TAG = "DigitalRightPanelViewModel"
    }
}
