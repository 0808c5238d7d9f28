/*
 * Draws the isolated margin panel's values in a padded column: three labelled fields through the
 * private ContentField, then a row of bid, spread and ask, then the expiration. Every field sends
 * its click to the same onFieldClick callback, so the callback is not told which field was tapped.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.IconSelectorContent
import app.compose.UppercaseLabelRow
import app.compose.ValueSelectorText
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel

/**
 * The values layout of the isolated margin panel: each field under its label, then the quote and
 * the expiration. A click on a field, or on its settings icon, runs [callbacks]' field click (the panel opens its form).
 */
@Composable
fun IsolatedMarginContent(
    primaryInput: IsolatedMarginViewModel.InputField,
    primaryLabel: String,
    secondaryLabel: String,
    secondaryInput: IsolatedMarginViewModel.InputField,
    auxiliaryInput: IsolatedMarginViewModel.InputField,
    model: IsolatedMarginViewModel.QuoteModel,
    callbacks: IsolatedMarginViewModel.ContentCallbacks,
    auxiliaryLabel: String,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Each label is paired with its input here; the parameter list gives labels and inputs in
        // a mixed order, so a swapped argument at a call site shows under the wrong label.
        ContentField(primaryLabel, primaryInput.value, callbacks)
        ContentField(secondaryLabel, secondaryInput.value, callbacks)
        ContentField(auxiliaryLabel, auxiliaryInput.value, callbacks)
        Row {
            // A missing bid, spread or ask shows as an empty text, so the row keeps all three
            // texts and their 8dp gaps.
            Text(text = model.bidText.shown.value ?: "", modifier = Modifier.padding(end = 8.dp))
            // The spread's value is not a string, so toString makes its text, and null gives an
            // empty one.
            Text(text = model.spreadText.shown.value?.toString() ?: "", modifier = Modifier.padding(end = 8.dp))
            Text(text = model.askText.shown.value ?: "")
        }
        Text(text = model.expirationText.shown.value ?: "")
    }
}

@Composable
private fun ContentField(label: String, value: String, callbacks: IsolatedMarginViewModel.ContentCallbacks) {
    // The whole column takes the click, so a tap on the label or the value also opens the form,
    // not only a tap on the icon.
    Column(modifier = Modifier.padding(vertical = 4.dp).clickable { callbacks.onFieldClick() }) {
        // Each helper returns a composable that takes a Modifier, and here it is called with the
        // plain Modifier.
        UppercaseLabelRow(label)(Modifier)
        ValueSelectorText(value)(Modifier)
        IconSelectorContent(callbacks.onFieldClick)(Modifier)
    }
}
