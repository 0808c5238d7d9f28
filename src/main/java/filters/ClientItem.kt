package filters

import com.quavenor.leaderboard.data.models.LeaderboardInstrumentType

/** The leaderboard filter header's item for the instrument type whose trades are ranked. */
data class ClientItem(val instrumentType: LeaderboardInstrumentType) : LeaderboardFilter {

    /** The text of the item: the instrument type, or "All" when every type is ranked. */
    val title: String get() = instrumentType.type ?: "All"
}
