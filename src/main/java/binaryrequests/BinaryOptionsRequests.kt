package binaryrequests

import com.quavenor.core.data.model.Direction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.binaryoptions.response.RolloverResponse
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Single

/** The server's requests for binary and turbo options: their settings, buying, selling, rollover. */
interface BinaryOptionsRequests {
    fun fetchInitializationData(): Single<AssetSettingResult.AssetSetting>

    /** Buys an option that expires at [expired] (seconds). */
    fun openOption(
        userBalanceId: Long,
        activeId: Int,
        instrumentType: InstrumentType,
        expired: Long,
        price: Double,
        direction: Direction,
        profitPercent: Int,
        chartMin: Double,
        chartMax: Double,
        chartDuration: Long
    ): Single<OpenOptionResult>

    /** Buys an option for [expiration], counted from now. */
    fun openOptionWithExpiration(
        userBalanceId: Long,
        activeId: Int,
        instrumentType: InstrumentType,
        price: Double,
        expiration: TradingExpiration,
        direction: Direction,
        profitPercent: Int,
        chartMin: Double,
        chartMax: Double,
        chartDuration: Long
    ): Single<OpenOptionResult>

    fun sellOptions(ids: ArrayList<Long>): Single<Any>

    fun rollover(optionId: Long): Single<RolloverResponse>
}
