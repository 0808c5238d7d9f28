/*
 * Acts as a Dagger provider that builds a DigitalStrikeOptionManager on each get call. It pulls a
 * portfolio manager and a strikes repository from two injected component providers and always uses
 * the DIGITAL plugin.
 */
package app.callbacks4

import app.component.AppComponentImpl
import app.di.PortfolioManager
import app.repositories.StrikesRepository
import com.quavenor.instruments.StrikeOptionPlugin

public class DigitalStrikeOptionManagerProvider public constructor(
    portfolioProvider: AppComponentImpl.PortfolioProvider,
    repoProvider: AppComponentImpl.RepoProvider
) : dagger.internal.Provider<Any> {
    @JvmField
    public val portfolioProvider: AppComponentImpl.PortfolioProvider = portfolioProvider

    @JvmField
    public val repoProvider: AppComponentImpl.RepoProvider = repoProvider

    /**
     * Each provider's result is cast to its expected type, so a provider returning another type
     * throws ClassCastException here.
     */
    public override fun `get`(): Any {
        val portfolio: PortfolioManager = portfolioProvider.`get`() as PortfolioManager
        val repo: StrikesRepository = repoProvider.`get`() as StrikesRepository
        // A new manager is made on every call; this class keeps no instance.
        return DigitalStrikeOptionManager(portfolio, StrikeOptionPlugin.DIGITAL, repo)
    }
}
