package com.quavenor.multi_balance.common.ui.fragment

import androidx.compose.runtime.Composer
import com.quavenor.multi_balance.common.di.WelmeTiaComponent

/**
 * The content of the multi-balance flow's main route, built from [component] in [fragment]. The
 * flow's screens have no composables of their own in this code, so the route shows nothing.
 */
class MainRouteContent(val component: WelmeTiaComponent, val fragment: WelmeTiaFragment) : (Composer, Int) -> Unit {

    /** Runs as the compiled content of a composable lambda; the route shows nothing. */
    override fun invoke(composer: Composer, changed: Int) {
    }
}
