/*
 * Specialises StrikeOptionManager without adding members, passing the portfolio manager, plugin
 * and strikes repository straight to its constructor.
 */
package app.callbacks4

import app.di.PortfolioManager
import app.repositories.StrikesRepository
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.StrikeOptionPlugin

public class DigitalStrikeOptionManager public constructor(
    portfolio: PortfolioManager,
    plugin: StrikeOptionPlugin,
    repo: StrikesRepository
) : StrikeOptionManager(portfolio, plugin, repo) {
}
