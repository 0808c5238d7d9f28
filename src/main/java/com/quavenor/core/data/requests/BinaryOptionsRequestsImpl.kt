/*
 * Builds the binary-options API calls: initialization data, opening an option by absolute expiry
 * or by expiration length, selling options and rollover. Each call builds a request through the
 * core API provider, sets its version and parameters, and returns the built Single. The two open
 * calls then pass that Single through processOpenOrderResult together with the chart bounds.
 */
package com.quavenor.core.data.requests

import binaryrequests.BinaryOptionsRequests
import com.google.gson.reflect.TypeToken
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.Direction
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.binaryoptions.response.RolloverResponse
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import java.util.concurrent.TimeUnit
import orders.processOpenOrderResult
import io.reactivex.Single

/**
 * The flag picks version 4.0 or 3.0 for the initialization and sell requests; the open requests
 * always use 2.0.
 */
class BinaryOptionsRequestsImpl(val useVersion4Api: Boolean) : BinaryOptionsRequests {

    override fun fetchInitializationData(): Single<AssetSettingResult.AssetSetting> {
        return CoreServices.apiProvider().request(
            AssetSettingResult.AssetSetting::class.java,
            "get-initialization-data"
        ).apply {
            version = if (useVersion4Api) "4.0" else "3.0"
        }.build()
    }

    /**
     * The caller supplies expired directly, and it is sent unchanged with no expiration_size
     * parameter.
     */
    override fun openOption(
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
    ): Single<OpenOptionResult> {
        return CoreServices.apiProvider().request(
            OpenOptionResult::class.java,
            "open-option"
        ).apply {
            version = "2.0"
            // Opening an option is not cacheable, so a repeated call sends a new request instead
            // of reusing an earlier reply.
            isCacheable = false
            addParam(activeId, "active_id")
            addParam(Asset.convertOptionTypeToId(instrumentType), "option_type_id")
            addParam(direction, "direction")
            addParam(expired, "expired")
            addParam(price, "price")
            addParam(profitPercent, "profit_percent")
            addParam(userBalanceId, "user_balance_id")
        }.build().processOpenOrderResult(instrumentType, chartMin, chartMax, chartDuration)
    }

    override fun openOptionWithExpiration(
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
    ): Single<OpenOptionResult> {
        // The absolute expiry is now plus the duration, truncated to seconds. For example, now
        // 1,000,000 ms plus duration 60,000 ms gives toSeconds(1,060,000) = 1,060.
        val expired = TimeUnit.MILLISECONDS.toSeconds(expiration.duration + CoreServices.timeProvider().currentTimeMillis())
        // The length is sent separately in whole seconds, so 60,000 ms becomes 60 and 1,500 ms
        // truncates to 1.
        val expirationSize = TimeUnit.MILLISECONDS.toSeconds(expiration.duration)
        return CoreServices.apiProvider().request(
            OpenOptionResult::class.java,
            "open-option"
        ).apply {
            version = "2.0"
            isCacheable = false
            addParam(activeId, "active_id")
            addParam(Asset.convertOptionTypeToId(instrumentType), "option_type_id")
            addParam(direction, "direction")
            addParam(expired, "expired")
            addParam(expirationSize, "expiration_size")
            addParam(price, "price")
            addParam(profitPercent, "profit_percent")
            addParam(userBalanceId, "user_balance_id")
        }.build().processOpenOrderResult(instrumentType, chartMin, chartMax, chartDuration)
    }

    /**
     * The result type is Any because the reply body is not inspected here.
     */
    override fun sellOptions(ids: ArrayList<Long>): Single<Any> {
        return CoreServices.apiProvider().request(
            "sell-options",
            object : TypeToken<Any>() {}.type
        ).apply {
            version = if (useVersion4Api) "4.0" else "3.0"
            // The list is turned into an array before it is added as the options_ids parameter.
            addParam(ids.toTypedArray(), "options_ids")
            isCacheable = false
        }.build()
    }

    /**
     * Only option_id is set; no version or cacheable flag is chosen in this call.
     */
    override fun rollover(optionId: Long): Single<RolloverResponse> {
        return CoreServices.apiProvider().request(
            "rollover-option",
            object : TypeToken<RolloverResponse>() {}.type
        ).apply {
            addParam(optionId, "option_id")
        }.build()
    }
}
