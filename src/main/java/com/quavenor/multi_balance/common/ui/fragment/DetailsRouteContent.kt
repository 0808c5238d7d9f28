package com.quavenor.multi_balance.common.ui.fragment

import androidx.compose.runtime.Composable
import com.quavenor.multi_balance.common.di.WelmeTiaComponent

/**
 * The content of the multi-balance flow's details route, built from [component] in [fragment]. The
 * flow's screens have no composables of their own in this code, so the route shows nothing.
 */
class DetailsRouteContent(val component: WelmeTiaComponent, val fragment: WelmeTiaFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
    }
}
