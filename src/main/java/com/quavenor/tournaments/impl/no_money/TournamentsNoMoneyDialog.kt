package com.quavenor.tournaments.impl.no_money

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment

/**
 * Tells that there is not enough money to join or rebuy in a tournament; what it was for comes
 * under KEY_SOURCE. Its [Content] is drawn by PrizePoolStateLayout.
 */
class TournamentsNoMoneyDialog : IQFragment() {

    @Composable
    fun Content() {
        Text(stringResource(R.string.tournament_no_money), Modifier.fillMaxWidth().padding(16.dp), color = Color.White)
    }

    companion object {
        /** The id of this dialog among the tournaments' dialogs. */
        const val DIALOG_ID = 1
    }
}
