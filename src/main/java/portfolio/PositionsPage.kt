/*
 * Merges the open-positions and pending-positions page contracts into one interface type, so one
 * object can serve as both.
 */
package portfolio

import com.quavenor.portfolio.fragment.portfolio_context.OpenPositionsPage
import com.quavenor.portfolio.fragment.portfolio_context.PendingPositionsPage

interface PositionsPage : OpenPositionsPage, PendingPositionsPage
