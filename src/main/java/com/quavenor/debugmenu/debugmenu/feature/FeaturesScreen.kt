package com.quavenor.debugmenu.debugmenu.feature

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The debug menu's feature screen, as its restart lambda (FeaturesScreenLambda) calls it: with
 * nothing handed in, it shows only its title.
 */
@Composable
fun FeaturesScreen() {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "Features", fontSize = 18.sp)
    }
}

/**
 * One row of the debug menu's feature list: the feature's title and, under it, its status (no
 * line when it has none). A tap hands the row's feature to [state] (SelectFeatureAction).
 */
@Composable
fun FeatureRow(item: FeatureItem, state: FeaturesScreenState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = SelectFeatureAction(state, item)::invoke)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = item.title)
        item.status?.let { status ->
            Text(text = status, color = Color.Gray, fontSize = 12.sp)
        }
    }
}
