package domain

import app.account.Session2
import domaindata.DomainRepository
import domaindata.DomainSettings

/**
 * The domain suggestions of the user's [session]: read from [repository] as [settings] allow, and
 * acted on through [controller].
 */
class DomainSuggestionsHolder(
    @JvmField val repository: DomainRepository,
    @JvmField val settings: DomainSettings,
    @JvmField val controller: DomainController,
    @JvmField val session: Session2,
)
