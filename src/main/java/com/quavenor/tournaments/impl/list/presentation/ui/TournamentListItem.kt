package com.quavenor.tournaments.impl.list.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

/**
 * One row of the tournament list: the tournament's name and league, and its prize fund when it
 * has one; a tap hands the tournament to [onClick].
 */
@Composable
fun TournamentListItem(item: Any?, onClick: (Any?) -> Any?) {
    val tournament = item as? TournamentInfo
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(16.dp)
    ) {
        Text(tournament?.name ?: tournament?.leagueName ?: item.toString(), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.White)
        if (tournament != null && tournament.leagueName.isNotEmpty()) {
            Text(tournament.leagueName, color = Color.LightGray)
        }
        tournament?.prizeFund?.let { fund ->
            Text(fund.toPlainString() + (tournament.currency?.let { " $it" } ?: ""), color = Color.LightGray)
        }
    }
}

/** [TournamentListItem] as a value, for the list's item classes. */
internal val tournamentListItemContent: @Composable (Any?, (Any?) -> Any?) -> Unit =
    { item, onClick -> TournamentListItem(item, onClick) }
