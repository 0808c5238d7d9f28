/*
 * Holds two separate CountryRepository instances, created once when the object is first accessed.
 */
package countries

object RepositoryProvider {

    @JvmField
    val repository = CountryRepository()

    @JvmField
    val fallbackRepository = CountryRepository()
}
