package com.quavenor.core.company.builder

import app.links.Link
import com.quavenor.config.Config
import com.quavenor.core.IQAccount
import com.quavenor.core.data.config.ApiConfig
import links.LinkDecorator

/** Builds the links to the agreements for the [account]; a new one on each call of the app component. */
class AgreementLinksBuilderImpl(val config: Config, val account: IQAccount, val apiConfig: ApiConfig) {

    /**
     * The link to the agreement document [key] (its title): [url], or [fallbackUrl] when [url] is
     * empty, for the user [userId] of the country [countryId], both passed on as query parameters.
     */
    fun resolveLink(key: String, url: String, fallbackUrl: String, countryId: Long, userId: Long): Link {
        val page = url.ifEmpty { fallbackUrl }
        val params = mapOf(PARAM_COUNTRY_ID to countryId.toString(), PARAM_USER_ID to userId.toString())
        return Link(key, LinkDecorator.decorate(page, params))
    }

    /** The same as [resolveLink]. */
    fun buildLink(key: String, url: String, fallbackUrl: String, countryId: Long, userId: Long): Link =
        resolveLink(key, url, fallbackUrl, countryId, userId)

    companion object {
        private const val PARAM_COUNTRY_ID = "country_id"
        private const val PARAM_USER_ID = "user_id"
    }
}
