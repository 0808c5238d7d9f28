package com.quavenor.staking.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The staking FAQ: one row per question; a tap on a row goes to [onItemClick], and an expanded row shows its answer. */
@Composable
fun FaqList(items: List<FaqItem>, onItemClick: (FaqItem) -> Unit) {
    val resources = LocalContext.current.resources
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(items) { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Text(text = item.question.resolve(resources).toString(), fontWeight = FontWeight.Bold)
                if (item.isExpanded) {
                    Text(text = item.answer.formatted(), modifier = Modifier.padding(top = 8.dp))
                }
            }
        }
    }
}

/** The staking FAQ screen for [state]: its questions as [FaqList] shows them; a tap on a row goes to [onItemClick]. */
@Composable
fun StakingFaqScreen(state: StakingFaqState, onItemClick: (FaqItem) -> Unit) {
    FaqList(state.items, onItemClick)
}
