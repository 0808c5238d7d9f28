/*
 * Draws the result of a staking transfer: ResultContent stacks the title, the amount and a text
 * over a row of two buttons, and ResultTitle resolves the title's LazyString against the current
 * resources. The texts arrive as MutableState holders, so the caller changes the screen by setting
 * their values.
 */
package com.quavenor.staking.thanks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenor.core.LazyString

/*
 * The result screen of a staking transfer; the restart lambdas are ThanksLambda and
 * StakingThanksLambda.
 */

/** The result's [title], resolved in the current resources. */
@Composable
fun ResultTitle(title: LazyString) {
    Text(
        title.resolve(LocalContext.current.resources).toString(),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        color = Color.White
    )
}

/** The result: its title, the amount moved and a text, then [onConfirm] beside [onDismiss]. */
@Composable
fun ResultContent(
    titleState: MutableState<LazyString>,
    amountState: MutableState<String>,
    textState: MutableState<String>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Reading each state's value here makes the column recompose when the caller sets a new title,
    // amount or text.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        ResultTitle(titleState.value)
        Text(amountState.value, fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color.White)
        Text(textState.value, color = Color.LightGray)
        // Both buttons take weight 1f, so they split the row's width equally, with dismiss first
        // and confirm second.
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                // The labels are the platform's own cancel and OK strings, not the app's
                // resources.
                Text(stringResource(android.R.string.cancel))
            }
            Button(onClick = onConfirm, modifier = Modifier.weight(1f)) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}
