package mapping

import com.quavenor.R
import com.quavenor.core.LazyString
import labels.LabelsState
import profit.ProfitSettingsViewModel

/**
 * Maps a state of the screen of [target] into what the screen shows, chosen by [kind]. Kind 13 (the
 * one built) turns [ProfitSettingsViewModel.ProfitSettings] into the labels of the profit settings
 * entry: the take profit as its title, the stop loss as its subtitle, shown while either is set.
 */
class StateMapper(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val settings = value as ProfitSettingsViewModel.ProfitSettings
        val title = settings.takeProfit?.let { LazyString.from(R.string.take_profit, "$it%") } ?: LazyString.Empty
        val subtitle = settings.stopLoss?.let { LazyString.from(R.string.stop_loss, "$it%") } ?: LazyString.Empty
        return LabelsState(title, subtitle, settings.takeProfit != null || settings.stopLoss != null)
    }
}
