/*
 * Draws the details screen's foot as a column: a prize pool link that is always shown, then the
 * action button, whose state is read again on each composition.
 */
package com.quavenor.tournaments.impl.details.screen.root.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quavenor.R
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton

/**
 * The foot of the details screen: the prize pool link ([onPrizePoolClick]) and the action
 * [button] when it is visible (restart lambda: RootLayoutBalanceContent).
 */
@Composable
fun TournamentDetailsFooter(button: State<TournamentDetailsButton>, onPrizePoolClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = onPrizePoolClick) { Text(stringResource(R.string.tournament_details_prize_pool_button)) }
        val action = button.value
        // A hidden button takes no space. A visible one can be clicked only when it is enabled and
        // no request is in progress; for example, isEnabled true with inProgress true gives a
        // disabled button.
        if (action.isVisible) {
            Button(
                onClick = action.onClick,
                enabled = action.isEnabled && !action.inProgress,
                modifier = Modifier.fillMaxWidth()
            ) { Text(resolve(action.text)) }
        }
    }
}
