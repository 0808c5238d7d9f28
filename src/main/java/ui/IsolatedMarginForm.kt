package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import profits.TpslProfit

/**
 * The input form of the isolated margin panel: its two switches, the fields' values, the text being
 * typed ([inputState], each change going to [formHandler]) and the TP/SL profits of [formModel], a
 * click on which opens the TP/SL limits.
 * The second value is shown only while its field takes input ([secondaryEnabled]).
 */
@Composable
fun IsolatedMarginForm(
    primaryToggle: Boolean,
    secondaryEnabled: Boolean,
    secondaryToggle: Boolean,
    auxiliaryValue: String,
    primaryValue: String,
    secondaryValue: String,
    inputState: MutableLiveData<String?>,
    formHandler: (String) -> Unit,
    formModel: LiveData<TpslProfit?>,
    formCallbacks: IsolatedMarginViewModel.FormCallbacks,
    formListener: IsolatedMarginViewModel.ToggleListener,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row {
            Switch(checked = primaryToggle, onCheckedChange = { formListener.onPrimaryToggle(it) })
            Switch(checked = secondaryToggle, onCheckedChange = { formListener.onSecondaryToggle(it) })
        }
        Text(text = primaryValue)
        if (secondaryEnabled) {
            Text(text = secondaryValue)
        }
        Text(text = auxiliaryValue)
        TextField(value = inputState.observedValue() ?: "", onValueChange = formHandler)
        // The TP/SL profits; a click on them opens the TP/SL limits.
        val profit = formModel.observedValue()
        Column(modifier = Modifier.clickable { formCallbacks.onTpslClick() }) {
            Text(text = profit?.takeProfit ?: "")
            Text(text = profit?.stopLoss ?: "")
        }
        Text(text = stringResource(android.R.string.ok), modifier = Modifier.clickable { formCallbacks.onClose() })
    }
}

/** This live data's value, as state that follows its changes while the form is shown. */
@Composable
private fun <T> LiveData<T>.observedValue(): T? {
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}
