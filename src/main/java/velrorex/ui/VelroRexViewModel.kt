package velrorex.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.generalsettings.trading_mode.VelroRex

/**
 * The model of the trading mode screen: the mode picked ([modeState], simple at first) and the
 * taps on the screen's link, which the screen answers by opening the margin trading basics page.
 */
class VelroRexViewModel : ViewModel() {

    val modeState: MutableState<VelroRex> = mutableStateOf(VelroRex.SIMPLE)

    /** Gets a value on each tap on the link. */
    val linkClicks = MutableLiveData<Unit>()

    /** What a tap on the link runs. */
    val onAction: () -> Unit = { linkClicks.postValue(Unit) }

    /** Makes [mode] the picked one. */
    fun select(mode: VelroRex) {
        modeState.value = mode
    }
}
