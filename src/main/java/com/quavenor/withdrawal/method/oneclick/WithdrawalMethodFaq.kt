package com.quavenor.withdrawal.method.oneclick

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenor.core.ui.compose.stateText
import theme.AppTheme

/**
 * The questions of a method's FAQ (the list in [faqState]) without the tap actions of the one-click
 * screen's FAQ (OneClickWidgets): each question is shown, none opens anything.
 */
@Composable
fun WithdrawalMethodFaq(faqState: State<*>, modifier: Modifier) {
    val questions = faqState.value as? List<*> ?: emptyList<Any?>()
    Column(modifier = modifier) {
        questions.forEach { question ->
            Text(
                stateText(question),
                style = AppTheme.typography.body,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
    }
}
