package leaderboard

import com.quavenor.core.IQAccount
import com.quavenor.leaderboard.data.models.LeaderboardTopPosition
import io.reactivex.Flowable

/** The traders' leaderboard. */
interface LeaderboardRepository {
    /** Emits now and again each time the leaderboard changes. */
    fun observeLeaderboard(): Flowable<Any>

    /** The top of the leaderboard chosen by [params]. */
    fun topPositions(params: LeaderboardParams): Flowable<List<LeaderboardTopPosition>>

    /** Where [account]'s user stands in the leaderboard chosen by [params]. */
    fun userInfo(params: LeaderboardParams, account: IQAccount): Flowable<LeaderboardUserPosition>

    /**
     * The first [count] rows of the top list of the board of [type] in the country [countryId] (0
     * is the whole world), over all instrument types, again on each change.
     */
    fun observeLeaderboard(
        type: com.quavenor.leaderboard.data.models.LeaderboardVipType,
        countryId: Long,
        count: Int,
    ): Flowable<List<LeaderboardTopPosition>> =
        topPositions(
            LeaderboardParams(
                type,
                com.quavenor.leaderboard.data.models.LeaderboardCountry(countryId, ""),
                com.quavenor.leaderboard.data.models.LeaderboardInstrumentType(null),
            )
        ).map { it.take(count) }
}
