package com.quavenor.tournaments.impl.is_over

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import functions.Callback

/** The composables of the tournament-is-over dialog; their restart lambdas are ThanksLambda and StakingThanksLambda. */
object TournamentOverScreen {

    /**
     * The dialog's body, shown while [visibility] is visible: the [amount] won (empty when
     * nothing was won), the [text], and the buttons [onConfirm] and [onDismiss].
     */
    @JvmStatic
    @Composable
    fun TournamentOverContent(
        visibility: MutableTransitionState<Boolean>,
        amount: String,
        text: AnnotatedString,
        onConfirm: Callback,
        onDismiss: TournamentOverAction,
    ) {
        AnimatedVisibility(visibleState = visibility) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                if (amount.isNotEmpty()) {
                    Text(amount, fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color.White)
                }
                Text(text, color = Color.LightGray)
                Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Button(onClick = onConfirm, modifier = Modifier.weight(1f)) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
                TournamentOverActions(onDismiss)
            }
        }
    }

    /** The dialog's close button; a click runs [onDismiss]. */
    @JvmStatic
    @Composable
    fun TournamentOverActions(onDismiss: TournamentOverAction) {
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}
