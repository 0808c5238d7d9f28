package panelstate

import com.quavenor.portfolio.position.Position

/**
 * What a top panel shows as its value: the amount text and its colour, the label of the close
 * button (a string resource) and whether the position can be rolled over instead of closed.
 */
data class PanelModel(
    val value: CharSequence,
    val valueColor: Int,
    val closeText: Int,
    val rollover: Boolean = false,
)

/**
 * The heading of a panel over a group of positions ([items]); an empty [expiration] hides its
 * row.
 */
data class PanelInfo(
    val title: CharSequence,
    val description: CharSequence,
    val expiration: String,
    val loading: Boolean = false,
    val items: List<Position> = emptyList(),
)

/** The heading of a panel over one position; without a [position] the views keep their content. */
data class PositionInfo(
    val position: Position?,
    val subtitle: CharSequence,
    val description: CharSequence,
    val loading: Boolean = false,
)
