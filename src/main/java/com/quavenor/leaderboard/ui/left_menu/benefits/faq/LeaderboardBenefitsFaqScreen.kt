package com.quavenor.leaderboard.ui.left_menu.benefits.faq

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quavenor.leaderboard.di.LeaderboardComponent

/*
 * The FAQ of the leaderboard benefits. The restart lambdas are LeaderboardBenefitsFaqContent,
 * BenefitsFaqSwitchContent and BenefitsFaqDispatcher; a click on a question goes through
 * FaqItemClickAction.
 */

/**
 * The FAQ of the benefits graph (its details route), over its model from [component]: the first
 * commit holds no questions for it; both its buttons go back to the benefits screen.
 */
@Composable
fun faq(component: LeaderboardComponent) {
    val model = remember { component.viewModel(LeaderboardBenefitsFaqViewModel::class.java) }
    val back = { model.back(component.navController()) }
    content(emptyList(), {}, back, back)
}

/** The questions, then the two actions of the screen: [secondaryAction] and [primaryAction]. */
@Composable
fun content(
    items: List<BenefitsFaqItem>,
    onItemClick: (BenefitsFaqItem) -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.weight(1f, fill = false)) {
            list(items, onItemClick)
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            TextButton(onClick = secondaryAction, modifier = Modifier.weight(1f)) {
                Text(stringResource(android.R.string.cancel))
            }
            Button(onClick = primaryAction, modifier = Modifier.weight(1f)) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

/** Every question of [items], one under the other. */
@Composable
fun list(items: List<BenefitsFaqItem>, onItemClick: (BenefitsFaqItem) -> Unit) {
    LazyColumn {
        items(items.size) { index -> item(items[index], onItemClick) }
    }
}

/** One question with its answer; a click hands the item to [onItemClick]. */
@Composable
fun item(item: BenefitsFaqItem, onItemClick: (BenefitsFaqItem) -> Unit) {
    Column(
        Modifier.fillMaxWidth()
            .clickable(onClick = FaqItemClickAction(onItemClick, item) as () -> Unit)
            .padding(vertical = 8.dp)
    ) {
        Text(item.question, color = Color.White, fontWeight = FontWeight.Bold)
        Text(item.answer, color = Color.LightGray)
    }
}
