package com.quavenor.withdrawal.statuses

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.ButtonModel
import com.quavenor.R
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice

/**
 * The body of a withdrawal status screen: the status picture, its [title] and [message], then the
 * [primaryButton] and the [secondaryButton] (each left out when null). With [closeEnabled] a close
 * button in the top corner runs [onClose].
 */
@Composable
fun StatusContent(
    painter: Painter,
    title: String,
    message: String,
    closeEnabled: Boolean,
    onClose: () -> Unit,
    primaryButton: ButtonModel?,
    secondaryButton: ButtonModel?,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (closeEnabled) {
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Text(text = "\u2715")
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(96.dp))
            Text(text = title, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Text(text = message, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            primaryButton?.let { button ->
                Button(onClick = button.onClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = button.text)
                }
            }
            secondaryButton?.let { button ->
                TextButton(onClick = button.onClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = button.text)
                }
            }
        }
    }
}

/**
 * The status screen of a finished withdrawal request: a done or failed picture and title, and the
 * [invoice]'s amount in its currency as the message. It takes no callbacks, so it shows no buttons.
 */
@Composable
fun WithdrawalStatusScreen(invoice: WithdrawalInvoice) {
    val painter = painterResource(
        if (invoice.isSuccess) R.drawable.ic_crypto_deposit_done else R.drawable.ic_crypto_deposit_failed,
    )
    val title = stringResource(
        if (invoice.isSuccess) R.string.withdrawal_status_success else R.string.withdrawal_status_failed,
    )
    val amount = listOfNotNull(invoice.amount.toString(), invoice.currency).joinToString(" ")
    StatusContent(
        painter = painter,
        title = title,
        message = amount,
        closeEnabled = false,
        onClose = {},
        primaryButton = null,
        secondaryButton = null,
    )
}
