package balancedialog

import androidx.compose.runtime.Composable
import com.quavenor.multi_balance.common.di.WelmeTiaComponent

/**
 * The content of the multi-balance flow's dialog destination, built from [component]. The flow's
 * screens have no composables of their own in this code, so the dialog shows nothing.
 */
class MultiBalanceDialogContent(val component: WelmeTiaComponent) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
    }
}
