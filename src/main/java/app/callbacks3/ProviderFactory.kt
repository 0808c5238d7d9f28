/*
 * Builds a MarginTpslViewModel2 from MarginTpslArgs through an implementation-defined factory.
 */
package app.callbacks3

interface ProviderFactory {
    fun createProvider(params: MarginTpslArgs): MarginTpslViewModel2
}
