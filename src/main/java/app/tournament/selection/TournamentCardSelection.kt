/*
 * Describes how a tournament card looks, selected or not, in a default style and a Christmas
 * style. Each state gives a selected flag, an optional icon, a background color resource and, in a
 * composable, its gradient colors. The four states are objects of a sealed interface, so a when
 * over them can be exhaustive.
 */
package app.tournament.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.quavenor.tournaments.impl.list.presentation.ui.TournamentCardColors

sealed interface TournamentCardSelection {

    val isSelected: Boolean

    val icon: Int?

    val backgroundColorRes: Int

    @Composable
    fun getGradientColors(): List<Color> = emptyList()

    data object NotSelected : TournamentCardSelection {
        override val isSelected: Boolean = false
        override val icon: Int? = null
        // -1 is not a resource id, so it stands for no background; both unselected states use it.
        override val backgroundColorRes: Int = -1
    }

    data object DefaultSelected : TournamentCardSelection {
        override val isSelected: Boolean = true
        override val icon: Int? = null
        override val backgroundColorRes: Int = 2131101527

        @Composable
        override fun getGradientColors(): List<Color> = listOf(
            colorResource(2131101348),
            colorResource(2131101348),
            colorResource(2131101524).copy(alpha = 0.6f)
        )
    }

    data object ChristmasSelected : TournamentCardSelection {
        override val isSelected: Boolean = true
        override val icon: Int = 2131231532
        override val backgroundColorRes: Int = 2131099790
        @Composable
        override fun getGradientColors(): List<Color> = listOf(
            colorResource(TournamentCardColors.christmas_gradient_start_color),
            colorResource(2131100035)
        )
    }


    /**
     * Keeps the Christmas icon, but has no background and no gradient.
     */
    data object ChristmasNotSelected : TournamentCardSelection {
        override val isSelected: Boolean = false
        override val icon: Int = 2131231532
        override val backgroundColorRes: Int = -1
    }
}
