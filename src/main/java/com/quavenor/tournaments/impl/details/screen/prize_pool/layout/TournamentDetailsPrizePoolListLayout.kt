package com.quavenor.tournaments.impl.details.screen.prize_pool.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quavenor.R
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import prizepool.PrizePoolItems
import prizepool.PrizePoolState

/** The prize pool's rows, or a placeholder when there are none; [highlightedPlace] is the user's place. */
@Composable
fun TournamentDetailsPrizePoolList(prizePool: PrizePoolItems, highlightedPlace: String?) {
    if (prizePool.items.isEmpty()) {
        PrizePoolListPlaceholder()
    } else {
        LazyColumn {
            items(prizePool.items.size) { index ->
                val state = prizePool.items[index]
                PrizePoolListItem(state, state.place == highlightedPlace)
            }
        }
    }
}

/** One row: the place, the prize and, for ticket prizes, the ticket icon. */
@Composable
fun PrizePoolListItem(state: PrizePoolState, highlighted: Boolean) {
    val color = if (highlighted) Color.White else Color.LightGray
    val weight = if (highlighted) FontWeight.Bold else FontWeight.Normal
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(state.place, Modifier.weight(1f), color = color, fontWeight = weight)
        state.icon?.let { icon -> Image(painterResource(icon), null, Modifier.size(16.dp)) }
        Text(state.prize, color = color, fontWeight = weight)
    }
}

/** Shown instead of the rows when the prize pool is empty. */
@Composable
fun PrizePoolListPlaceholder() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.tournament_prize_pool_empty), color = Color.LightGray)
    }
}

/**
 * The prize pool of [data]'s value, with no place highlighted. It reads [data] in its own restart
 * group, whose scope is the tournaments' own [PrizePoolStateLayout]: a new value composes it again.
 */
@Composable
@NonRestartableComposable
fun PrizePoolList(data: State<TournamentDetailsPrizePoolData>) {
    currentComposer.startRestartGroup(PRIZE_POOL_LIST_GROUP)
    TournamentDetailsPrizePoolList(data.value.prizePool, null)
    @Suppress("UNCHECKED_CAST")
    currentComposer.endRestartGroup()?.updateScope(PrizePoolStateLayout(data, 0, 0) as (Composer, Int) -> Unit)
}

private const val PRIZE_POOL_LIST_GROUP = 0x70de7a22
