/*
 * Turns tournament analytics calls into app analytics events, each carrying tournament_id: the two
 * yes/no events go through logEvent with the flag sent as 1.0 or 0.0, while the no-money event and
 * the two details-tab clicks go through like with their parameters only.
 */
package com.quavenor.tournaments.impl.common.data.analytics

import analytics.Analytics
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource

/** Sends the tournament events through the app's [Analytics]. */
class TournamentAnalyticsImpl(private val analytics: Analytics) : TournamentAnalytics, TournamentsAnalytics {

    override fun logRequirementsStatus(tournamentId: Long, isMet: Boolean) {
        analytics.logEvent(
            "tournament_requirements_status",
            if (isMet) 1.0 else 0.0,
            mapOf("tournament_id" to tournamentId)
        )
    }

    override fun trackNoMoney(tournamentId: Long, source: TournamentsNoMoneySource) {
        // The source is sent as its serverValue rather than its enum name.
        analytics.like(
            "tournament_no_money",
            mapOf("tournament_id" to tournamentId, "source" to source.serverValue)
        )
    }

    override fun trackRebuy(tournamentId: Long, hasMoney: Boolean) {
        // The interface's trackRebuy overload with a source also lands here, always with hasMoney
        // false, so it is sent as 0.0.
        analytics.logEvent(
            "tournament_rebuy",
            if (hasMoney) 1.0 else 0.0,
            mapOf("tournament_id" to tournamentId)
        )
    }

    override fun onInformationTabClick(tournamentId: Long) {
        analytics.like("tournament_details_information", mapOf("tournament_id" to tournamentId))
    }

    override fun onLeaderboardTabClick(tournamentId: Long) {
        analytics.like("tournament_details_leaderboard", mapOf("tournament_id" to tournamentId))
    }
}
