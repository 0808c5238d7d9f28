package com.quavenor.popups_api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.quavenor.core.microservices.trading.response.asset.Asset
import kotlinx.parcelize.Parcelize

/** Opens the settings of a pending option order, to create one or to change one. */
@Parcelize
@SuppressLint("ParcelCreator")
data class EllaTorOrderSettingsPopup(
    val initialState: EllaTorOrderSettingsState
) : LocalPopup() {

    companion object {

        /** What the settings screen starts from: a new order, or an order that exists. */
        sealed class EllaTorOrderSettingsState : Parcelable {
            /** Whether the order is a call (up) rather than a put. */
            abstract val isCall: Boolean

            /**
             * A new order on [asset] at [quote] (any price when null), starting at [createdAt],
             * valid until [expiration], for [period] ms.
             */
            @Parcelize
            @SuppressLint("ParcelCreator")
            data class EllaTorOrderSettingsCreate(
                val asset: Asset,
                override val isCall: Boolean,
                val quote: Double?,
                val createdAt: Long,
                val expiration: Long,
                val period: Long
            ) : EllaTorOrderSettingsState() {
                val isCallDirection: Boolean
                    get() = isCall

                val validUntil: Long
                    get() = expiration
            }

            /** A change of the order [orderId]. */
            @Parcelize
            @SuppressLint("ParcelCreator")
            data class EllaTorOrderSettingsUpdate(
                val orderId: Long,
                override val isCall: Boolean
            ) : EllaTorOrderSettingsState()
        }
    }
}
