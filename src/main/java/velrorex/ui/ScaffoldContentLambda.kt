/*
 * Composable content for the trading-mode screen: a column with the supplied top bar above the
 * mode selector view, which reads mode state and actions from the view model.
 */
package velrorex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavenor.generalsettings.trading_mode.VelroRexFragment
import com.quavenor.generalsettings.trading_mode.VelroRexSelectionHandler

public class ScaffoldContentLambda(
    public val topBarContent: @Composable () -> Unit,
    public val viewModel: VelroRexViewModel,
    public val fragment: VelroRexFragment
) {
    @Composable
    public operator fun invoke() {
        Column {
            topBarContent()
            val viewModel = this@ScaffoldContentLambda.viewModel
            val fragment = this@ScaffoldContentLambda.fragment
            // Keyed on both so the selection handler is rebuilt only when the view model or
            // fragment changes.
            val onModeSelected = remember(viewModel, fragment) {
                VelroRexSelectionHandler(viewModel, fragment)
            }
            VelroRexView(viewModel.modeState, onModeSelected, viewModel.onAction)
        }
    }
}
