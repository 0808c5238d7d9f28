/*
 * Draws one full-width row of two equal-width buttons under the prize pool. It keeps no state, and
 * each button only forwards its click to the lambda the caller passes.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool.layout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavenor.R

/** The two buttons under the prize pool (see [PrizePoolButtonsLayout]): close, then the primary action. */
@Composable
fun PrizePoolButtons(primaryAction: () -> Unit, secondaryAction: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        // The text button on the left runs secondaryAction. Both buttons have weight(1f), so they
        // split the row's width in half inside the 16dp padding.
        TextButton(onClick = secondaryAction, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.tournament_details_close))
        }
        Button(onClick = primaryAction, modifier = Modifier.weight(1f)) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
