package com.quavenor.leaderboard.ui.left_menu.benefits.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of the leaderboard benefits' FAQ list: its question (an [BenefitsFaqItem]'s); a tap
 * hands [item] to [onClick], and every row but the last ([isLast]) ends with a divider. Kotlin,
 * though the package is Java, because its callers call it as a composable with named arguments.
 */
@Composable
fun FaqItem(item: Any?, isLast: Boolean, onClick: (Any?) -> Unit) {
    val question = (item as? BenefitsFaqItem)?.question ?: item?.toString().orEmpty()
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(vertical = 12.dp)) {
        Text(text = question)
        if (!isLast) {
            Divider()
        }
    }
}
