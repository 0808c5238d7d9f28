/*
 * Composes the ElleVel dialog from a PendingViewModel's state, passing its price, trade flag,
 * loading flag and callbacks straight through.
 */
package ellevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quavenor.R
import app.compose.ElleVel
import viewmodel.PendingViewModel

@Composable
fun PendingView(vm: PendingViewModel, modifier: Modifier = Modifier) {
    val title = stringResource(R.string.quavenor)
    ElleVel(
        title = title,
        left = vm.state.priceText().ifEmpty { stringResource(R.string.icons).uppercase() },
    canTrade = vm.state.canTrade(),
    isLoading = vm.state.isLoading(),
    onDismiss = vm.state.closeAction(),
    onConfirmButtonClick = vm.state.confirmAction(),
    modifier = modifier
    )
}
