/*
 * Composables for the staking conditions sheet: a title line, a lazy list of conditions read from
 * a State of StakingConditionInfoState, and a continue button and a dismiss button. Both buttons
 * hand their taps to the caller and apply the same ButtonRoleSemantics properties. Because the
 * list reads the state's value while composing, the rows follow the state.
 */
package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenor.R
import com.quavenor.staking.transfer_money.domain.StakingConditionInfoState

/** The title line at the top of the staking conditions sheet. */
@Composable
fun ConditionHeader() {
    Text(
        text = stringResource(R.string.staking_conditions_title),
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

/** The conditions of [state], one row each: its picture, then its text. */
@Composable
fun ConditionContent(state: State<StakingConditionInfoState>) {
    // Resources are read once here and reused to resolve every row's LazyString text.
    val resources = LocalContext.current.resources
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // An empty items list, as in StakingConditionInfoState.EMPTY, draws no rows; a new state
        // value with loaded items redraws the list.
        items(state.value.items) { item ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription leaves the picture out of accessibility, so only the
                // text is read. The end padding is applied inside the 40dp size, which leaves a
                // 28dp-wide area for the picture.
                Image(
                    painter = painterResource(item.imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).padding(end = 12.dp),
                )
                Text(text = item.text.resolve(resources).toString())
            }
        }
    }
}

/** The sheet's main button: goes on to staking through [onClick]. */
@Composable
fun ActionButton(onClick: () -> Unit) {
    // The button fills the width less 16dp on each side, the same layout as DismissButton.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics(properties = ButtonRoleSemantics),
    ) {
        Text(text = stringResource(R.string.staking_conditions_continue))
    }
}

/** The sheet's second button: closes it through [onClick]. */
@Composable
fun DismissButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics(properties = ButtonRoleSemantics),
    ) {
        Text(text = stringResource(R.string.staking_conditions_dismiss))
    }
}
