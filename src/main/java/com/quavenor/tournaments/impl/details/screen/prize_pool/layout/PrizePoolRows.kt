package com.quavenor.tournaments.impl.details.screen.prize_pool.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import prizepool.PrizePoolState

// The rows of the prize pool's lazy list: the header, a gap, then one row per reward.

/** The prize pool's description text. */
@Composable
fun PrizePoolHeader(data: TournamentDetailsPrizePoolData) {
    Text(data.description.resolve(LocalContext.current.resources).toString(), Modifier.fillMaxWidth().padding(16.dp), color = Color.LightGray)
}

/** The gap between the header and the rewards. */
@Composable
fun PrizePoolLayout() {
    Spacer(Modifier.fillMaxWidth().height(8.dp))
}

/** One reward of [data]'s prize pool, with no place highlighted. */
@Composable
fun PrizePoolRewards(item: PrizePoolState, data: TournamentDetailsPrizePoolData) {
    PrizePoolListItem(item, false)
}
