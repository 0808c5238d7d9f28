package filters

import com.quavenor.leaderboard.data.models.LeaderboardCountry

/** The leaderboard filter header's item for the country whose traders are ranked. */
data class ProfileItem(val country: LeaderboardCountry) : LeaderboardFilter {

    /** The text of the item: the country's name. */
    val title: String get() = country.name
}
