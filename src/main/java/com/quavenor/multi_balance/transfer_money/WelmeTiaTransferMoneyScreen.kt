package com.quavenor.multi_balance.transfer_money

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.multi_balance.common.di.WelmeTiaComponent
import com.quavenor.multi_balance.common.ui.fragment.WelmeTiaFragment

/*
 * The composables of the transfer between the user's balances. Their restart lambdas are the
 * classes of welmetia.transfer.ui (TransferMoneyScreenContent, TransferMoneyFieldsContent, ...).
 * The states are the view model's: the amount typed, the balance chosen, the fee, the limit and
 * the error; the last four are shown as they are.
 */

/** The whole form: the fields, the fee, the limit, the error, then confirm and cancel. */
@Composable
fun MpBalanceTransferScreenContent(
    amountState: MutableState<String>,
    selectedState: MutableState<*>,
    feeState: MutableState<*>,
    limitState: MutableState<*>,
    errorState: MutableState<*>,
    onAmountChanged: (String) -> Unit,
    onCurrencyChanged: (Any?) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TransferMoneyFields(amountState, selectedState, onAmountChanged, onCurrencyChanged)
        feeState.value?.let { Text(it.toString(), color = Color.LightGray) }
        limitState.value?.let { Text(it.toString(), color = Color.LightGray) }
        errorState.value?.let { Text(it.toString(), color = Color.Red) }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            TextButton(onClick = onCancel, modifier = Modifier.weight(1f)) {
                Text(stringResource(android.R.string.cancel))
            }
            Button(onClick = onConfirm, modifier = Modifier.weight(1f)) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

/** The amount's field and the row of the chosen balance; each change goes to its callback. */
@Composable
fun TransferMoneyFields(
    amountState: MutableState<String>,
    selectedState: MutableState<*>,
    onAmountChanged: (String) -> Unit,
    onCurrencyChanged: (Any?) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        TextField(
            value = amountState.value,
            onValueChange = onAmountChanged,
            modifier = Modifier.fillMaxWidth()
        )
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            TransferMoneyRow(this, selectedState, onCurrencyChanged)
        }
    }
}

/** The chosen balance, taking the row's free width; a click hands it to [onSelected]. */
@Composable
fun TransferMoneyRow(rowScope: RowScope, selectedState: MutableState<*>, onSelected: (Any?) -> Unit) {
    with(rowScope) {
        Text(
            selectedState.value?.toString().orEmpty(),
            Modifier.weight(1f).clickable { onSelected(selectedState.value) }.padding(vertical = 8.dp),
            color = Color.White
        )
    }
}

/** The confirm button; while [loadingState] is true it shows progress and takes no click. */
@Composable
fun TransferMoneyButton(loadingState: MutableState<Boolean>, onClick: () -> Unit) {
    val loading = loadingState.value
    Button(onClick = onClick, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp))
        } else {
            Text(stringResource(android.R.string.ok))
        }
    }
}

/** Shown in place of the form while the balances load. */
@Composable
fun TransferMoneyPlaceholder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The amount's field alone; what is typed goes into [amountState] (restart lambda: BenefitsInfoMultiContent). */
@Composable
fun content(amountState: MutableState<String>) {
    TextField(
        value = amountState.value,
        onValueChange = { amountState.value = it },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The transfer of funds to the balance in [toTab], with the model that [component] makes for it, kept in
 * the store of the flow's screen ([WelmeTiaFragment]). The model has no transfer request of its own: confirm
 * checks the fields and, with an amount and no error, has the screen transfer it; cancel closes the screen.
 */
@Composable
fun WelmeTiaTransferMoneyScreen(component: WelmeTiaComponent, toTab: CurrencyData) {
    val fragment = LocalViewModelStoreOwner.current as WelmeTiaFragment
    val viewModel = remember(component, toTab) {
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.transferMoneyViewModel(toTab) as T
        })[WelmeTiaTransferMoneyViewModel::class.java]
    }
    val errorState = remember { mutableStateOf<LazyString?>(null) }
    val activity = LocalContext.current as? Activity
    MpBalanceTransferScreenContent(
        amountState = viewModel.amountInput,
        selectedState = viewModel.toField,
        feeState = viewModel.rateText,
        limitState = viewModel.title,
        errorState = errorState,
        onAmountChanged = { typed ->
            val amount = WelmeTiaTransferMoneyViewModel.filterAmountInput(typed, null)
            viewModel.amountInput.value = amount
            viewModel.onAmountChanged(amount)
            errorState.value = viewModel.fromField.value.error
            viewModel.updateConfirmEnabled()
        },
        // The balance funds go to is [toTab]; the screen offers no other.
        onCurrencyChanged = { },
        onConfirm = {
            viewModel.updateConfirmEnabled()
            if (viewModel.fromField.value.error == null && viewModel.fromField.value.text.isNotEmpty()) fragment.transfer(viewModel)
        },
        onCancel = { activity?.onBackPressed() },
    )
}
