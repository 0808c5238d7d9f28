package app.account

/**
 * Combines user profile lookups and country data behind one type.
 */
interface ConfigurationSource : UserProfileRepository, CountryDataSource
