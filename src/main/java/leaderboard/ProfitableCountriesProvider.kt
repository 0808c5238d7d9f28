package leaderboard

import app.account.CountryRepository
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.leaderboard.data.models.LeaderboardCountry
import com.quavenor.leaderboard.data.models.LeaderboardProfitableCountry
import io.reactivex.Single

/**
 * Gives the country filters of the leaderboard: the countries whose traders profit the most
 * ([profitableCountriesRepository]) matched with all countries ([countriesRepository]).
 */
interface ProfitableCountriesProvider {
    val profitableCountriesRepository: ProfitableCountriesRepository

    val countriesRepository: CountryRepository

    /** The filters for [account], from the [profitable] countries and all [countries]. */
    fun mapCountries(account: IQAccount, profitable: List<LeaderboardProfitableCountry>, countries: List<Country>): List<LeaderboardCountry>

    /** Asks the leaderboard service for the most profitable countries. */
    interface ProfitableCountriesRepository {
        /** The most profitable countries, seen from the country [countryId]. */
        fun getProfitableCountries(countryId: Long): Single<List<LeaderboardProfitableCountry>>
    }
}
