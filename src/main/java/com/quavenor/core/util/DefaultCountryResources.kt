/*
 * Gives every CountryResources property a fixed integer literal instead of an R reference, so
 * these values do not follow changes made elsewhere and must be edited here by hand.
 */
package com.quavenor.core.util

/**
 * Default country resources.
 */
object DefaultCountryResources : CountryResources {

    override val name: Int = 2132083404

    override val appName: Int = 2132083412

    override val websiteUrlRes: Int = 2132083407

    override val termsUrlRes: Int = 2132085929

    override val privacyUrlRes: Int = 2132083403

    override val isoCode: Int = 2132083405

    override val riskWarningRes: Int = 2132084184
}
