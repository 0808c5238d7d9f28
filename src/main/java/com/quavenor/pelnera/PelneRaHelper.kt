package com.quavenor.pelnera

import android.graphics.Bitmap
import com.quavenor.core.CoreApp

/**
 * Shows the live deals of other traders on the chart: single deals and traders' details go to
 * [view], batches of deals to [dealsReceiver], and weekly leaderboard standings to
 * [weekStatsListener].
 */
class PelneRaHelper(
    val view: View,
    val dealsReceiver: DealsReceiver,
    val weekStatsListener: WeekStatsListener,
) {
    /** The chart's live-deals layer. Flags are 1 or 0. */
    interface View {
        fun addNewLiveDeal(
            userId: Long, amount: Double, createdAt: Long, openRate: Double, activeId: Int,
            instrumentType: String, isBig: Int, isCall: Int
        )

        fun setUserMainInfo(userId: Long, flag: String?, countryId: Int, name: String, avatar: String)

        /** The image loaded from [url], for the deals that show it. */
        fun setRawImageByUrl(url: String, bitmap: Bitmap)
    }

    /** Takes many deals at once as parallel arrays: index i of every array describes deal i. */
    interface DealsReceiver {
        fun addPelneRa(
            userIds: LongArray, amounts: DoubleArray, times: LongArray, openRates: DoubleArray,
            activeIds: IntArray, instrumentTypes: Array<String>, isBig: IntArray, isCall: IntArray,
            names: Array<String>, avatars: Array<String>, flags: Array<String?>, countryIds: IntArray
        )
    }

    /** Told a trader's weekly place and whole profit. */
    interface WeekStatsListener {
        fun setUserWeekPlace(userId: Long, place: Int)

        fun setUserWeekProfit(userId: Long, profit: Int)
    }

    companion object {
        /** The server's feature of live deals; the chart settings offer them only while it is on. */
        val isPelneRaFeatureEnabled: Boolean
            get() = CoreApp.features().isEnabled("live-deals")
    }
}
