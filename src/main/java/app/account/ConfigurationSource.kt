package app.account

/**
 * Combines user profile lookups and country data behind one type.
 */
interface ConfigurationSource : UserProfileRepository, CountryDataSource {
    /** The configuration the app starts with (its countries), again on each change. */
    fun observeConfiguration(): io.reactivex.Flowable<List<com.quavenor.core.microservices.configuration.response.Country>>
}
