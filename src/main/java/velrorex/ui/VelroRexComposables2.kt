/*
 * Holds two standalone composables for the trading-mode screen: a title bar text and a body that
 * renders the mode selector with local state.
 */
package velrorex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.callbacks4.ResultDispatchFunction
import com.quavenor.generalsettings.trading_mode.VelroRex
import iqtheme.LocalIqTypography

public object VelroRexComposables2 {
    /**
     * The test tag lets UI tests find the title.
     */
    public val titleLambda: @Composable () -> Unit = {
        val title = stringResource(2132085672)
        val typography = LocalIqTypography.current
        Text(
            text = title,
            modifier = Modifier.testTag("topAppBarTitle"),
            style = typography.titleStyle
        )
    }

    /**
     * Mode state starts at SIMPLE and is remembered, so it survives recomposition instead of
     * resetting.
     */
    public val bodyLambda: @Composable () -> Unit = {
        val state = remember { mutableStateOf(VelroRex.SIMPLE) }
        Box(modifier = Modifier.background(Color.Gray)) {
            // Remembered so the same callback instances are reused across recompositions.
            val onModeSelected = remember { ResultDispatchFunction(3) }
            val onAction = remember { VelroRexAction() }
            VelroRexView(state, onModeSelected as (VelroRex) -> Unit, onAction)
        }
    }
}
