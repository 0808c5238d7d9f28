package com.quavenor.staking.transfer_money.ui.bottom_sheet.condition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A condition line of the staking conditions sheet: the bullet, then the title (if any) over the text. */
@Composable
fun BulletItem(
    bulletText: String,
    bullet: String,
    modifier: Modifier = Modifier,
    titleText: String? = null,
) {
    Row(modifier = modifier.padding(vertical = 8.dp)) {
        Text(text = bullet, modifier = Modifier.padding(end = 12.dp))
        Column {
            if (titleText != null) {
                Text(text = titleText, fontWeight = FontWeight.Bold)
            }
            Text(text = bulletText)
        }
    }
}
