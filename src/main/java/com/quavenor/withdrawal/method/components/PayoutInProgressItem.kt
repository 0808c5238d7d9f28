package com.quavenor.withdrawal.method.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2

/** A row of a list of payouts in progress: [item] is a [PayoutInProgressV2], shown as [WithdrawalRequestInProgressItem]. */
@Composable
fun PayoutInProgressItem(item: Any?, onClick: () -> Unit) {
    WithdrawalRequestInProgressItem(item as PayoutInProgressV2, onClick, Modifier)
}
