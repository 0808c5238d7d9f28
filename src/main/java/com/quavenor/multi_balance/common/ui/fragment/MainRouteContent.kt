package com.quavenor.multi_balance.common.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quavenor.multi_balance.common.di.WelmeTiaComponent
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyScreen

/**
 * The content of the multi-balance flow's main route, built from [component] in [fragment]: the
 * transfer of funds to the balance the flow was opened for.
 */
class MainRouteContent(val component: WelmeTiaComponent, val fragment: WelmeTiaFragment) : (Composer, Int) -> Unit {

    /** Runs as the compiled content of a composable lambda: [Content] with the composer and its change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        WelmeTiaTransferMoneyScreen(component, fragment.currency)
    }
}
