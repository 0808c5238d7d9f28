/*
 * Supplies a new AuthTermsMapper on every get(), built with no arguments.
 */
package app.di

import providers.InstanceProvider
import terms.AuthTermsMapper

/** Makes the [AuthTermsMapper]. */
class AuthTermsMapperFactory(
    val module: AppModule,
) : InstanceProvider<AuthTermsMapper> {
    override fun get(): AuthTermsMapper = AuthTermsMapper()
}
