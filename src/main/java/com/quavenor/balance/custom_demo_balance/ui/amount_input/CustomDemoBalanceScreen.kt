package com.quavenor.balance.custom_demo_balance.ui.amount_input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.balance.common.di.BalanceComponent
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams

/*
 * The composables of the screen that sets the practice balance's amount. Their restart lambdas
 * are RootLayoutTextContent, RootLayoutDemoBalanceContent and RootLayoutBalanceContent.
 */

/** The amount's field: shows [amountState], and each change of the text goes to [onAmountChanged]. */
@Composable
fun AmountInput(amountState: MutableState<String>, onAmountChanged: (String) -> Unit) {
    TextField(
        value = amountState.value,
        onValueChange = onAmountChanged,
        modifier = Modifier.fillMaxWidth()
    )
}

/** The screen's back control; a click runs [onBack]. */
@Composable
fun BackButton(onBack: () -> Unit) {
    TextButton(onClick = onBack) {
        Text(stringResource(android.R.string.cancel))
    }
}

/**
 * The screen: the amount's field, first holding the [params]' default amount, and the range the
 * amount may take; its button sets the practice balance to the amount ([CustomDemoBalanceViewModel.setBalance]) and its
 * back control closes the screen. [component] is the balance screens' component it is built from.
 */
@Composable
fun CustomDemoBalanceScreen(component: BalanceComponent, params: CustomDemoBalanceParams) {
    val viewModel = ViewModelProvider(checkNotNull(LocalViewModelStoreOwner.current))[CustomDemoBalanceViewModel::class.java]
    val amount = remember(params) { mutableStateOf(params.defaultAmount.toString()) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        BackButton { viewModel.messages.events.value = viewModel.messages.factory.close() }
        AmountInput(amount) { amount.value = it }
        Text("${params.minAmount} - ${params.maxAmount}", color = Color.LightGray)
        Button(onClick = { viewModel.amountInput.value = CustomDemoBalanceViewModel.AmountInput(amount.value); viewModel.setBalance() }) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
