package com.quavenor.tournaments.impl.details.screen.root.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tournament.ConfirmationState

/** The field of a confirmation and its button (restart lambda: BenefitsInfoMultiContent). */
object ConfirmationInput {

    /** The typed text of [state]; the button hands it to the state's onConfirm. */
    @JvmStatic
    @Composable
    fun content(state: ConfirmationState) {
        Column(Modifier.fillMaxWidth()) {
            TextField(
                value = state.input.value,
                onValueChange = { state.input.value = it },
                modifier = Modifier.fillMaxWidth()
            )
            Button(onClick = { state.onConfirm(state.input.value) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}
