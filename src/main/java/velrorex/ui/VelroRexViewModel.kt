package velrorex.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.quavenor.functions.Function1Dispatcher
import auth.ChartDisplayManager
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.generalsettings.trading_mode.VelroRex
import events.LiveEvent

/**
 * The model of the trading mode screen: the mode picked ([modeState]: the user's stored
 * "margin_trading_simple_mode", true for simple, which the app reads into
 * [ChartDisplayManager.marginTradingSimpleMode]) and the taps on the screen's link, which the screen
 * answers by opening the margin trading basics page.
 */
class VelroRexViewModel : ViewModel() {

    val modeState: MutableState<VelroRex> =
        mutableStateOf(Function1Dispatcher(3).invoke(TradingPrefs.prefs.getBoolean(KEY_SIMPLE_MODE, true)) as VelroRex)

    /** Gets a value on each tap on the link, told once (not again to a screen made anew). */
    val linkClicks = LiveEvent<Unit>()

    /** What a tap on the link runs. */
    val onAction: () -> Unit = { linkClicks.postValue(Unit) }

    /** Makes [mode] the picked one, stored and told to the app as the simple-mode setting. */
    fun select(mode: VelroRex) {
        modeState.value = mode
        TradingPrefs.prefs.putBoolean(KEY_SIMPLE_MODE, mode == VelroRex.SIMPLE)
        ChartDisplayManager.marginTradingSimpleMode.onNext(mode == VelroRex.SIMPLE)
    }

    companion object {
        const val KEY_SIMPLE_MODE = "margin_trading_simple_mode"
    }
}
