package com.quavenor.withdrawal.method.oneclick

import actions.FaqActions
import actions.OneClickActions
import amount.AmountInputSettings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenor.R
import com.quavenor.core.ui.compose.clickable
import com.quavenor.core.ui.compose.stateText
import theme.AppTheme
import tokens.DesignTokens
import validators.AmountPrecisionFilter

/**
 * The amount field of the one-click withdrawal: shows the text of [inputState] and passes each
 * edit that is a number with at most the settings' precision to [actions]; other edits are dropped.
 */
@Composable
internal fun OneClickAmountInput(
    inputState: State<*>,
    placeholder: String,
    amountState: State<*>,
    inputSettings: AmountInputSettings,
    actions: OneClickActions,
    modifier: Modifier
) {
    val precisionFilter = AmountPrecisionFilter(inputSettings.precision)
    TextField(
        value = stateText(inputState.value),
        onValueChange = { text ->
            val isNumber = text.all { it.isDigit() || it == '.' || it == ',' } && text.count { it == '.' || it == ',' } <= 1
            if (isNumber && precisionFilter.matches(text)) actions.onAmountChanged(text)
        },
        placeholder = { Text(placeholder) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        singleLine = true,
        modifier = modifier
    )
}

/** The line under the amount field: what [amountState] says about the amount typed. */
@Composable
internal fun OneClickAmountHint(amountState: State<*>, modifier: Modifier) {
    Text(stateText(amountState.value), modifier = modifier, fontSize = 12.sp, color = DesignTokens.ColorTokens.textColor)
}

/** The questions of the method's FAQ (the list in [faqState]); a tap on one goes to [faqActions]. */
@Composable
internal fun WithdrawalMethodFaq(faqState: State<*>, faqActions: FaqActions, modifier: Modifier) {
    val questions = faqState.value as? List<*> ?: emptyList<Any?>()
    Column(modifier = modifier) {
        questions.forEach { question ->
            Text(
                stateText(question),
                style = AppTheme.typography.body,
                modifier = Modifier.clickable { faqActions.onQuestionClick(question) }.padding(vertical = 8.dp)
            )
        }
    }
}

/** The withdraw button; enabled while [buttonState] holds true (or no flag at all). */
@Composable
internal fun OneClickButton(buttonState: State<*>, actions: OneClickActions, modifier: Modifier) {
    Button(
        onClick = { actions.onWithdrawClick() },
        enabled = buttonState.value as? Boolean ?: true,
        modifier = modifier
    ) {
        Text(stringResource(R.string.withdrawal_withdraw))
    }
}
