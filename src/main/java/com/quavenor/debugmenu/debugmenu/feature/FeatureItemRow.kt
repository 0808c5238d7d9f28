package com.quavenor.debugmenu.debugmenu.feature

import androidx.compose.runtime.Composable

/**
 * The row of one entry of the feature list, which the list hands over untyped: the entry is a
 * [FeatureItem], shown as [FeatureRow] shows it, with taps going to [actions].
 */
@Composable
fun FeatureItem(item: Any?, actions: FeatureActions) {
    FeatureRow(item as FeatureItem, actions)
}
