package app.leaderboard

import io.reactivex.processors.BehaviorProcessor

/** The state of the leaderboard's loading: [loading] is true while its positions are being fetched. */
class LeaderboardState {
    val loading: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
}
