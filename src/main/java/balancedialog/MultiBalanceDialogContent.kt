package balancedialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.multi_balance.common.di.WelmeTiaComponent
import com.quavenor.multi_balance.thanks.WelmeTiaThanksContent

/**
 * The content of the multi-balance flow's dialog destination, built from [component]: the thanks
 * after a transfer, whose button closes the flow's screen.
 */
class MultiBalanceDialogContent(val component: WelmeTiaComponent) : (Composer, Int) -> Unit {

    /** Runs as the compiled content of a composable lambda: [Content] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        val screen = LocalViewModelStoreOwner.current as IQFragment
        WelmeTiaThanksContent(onClose = { screen.close() })
    }
}
