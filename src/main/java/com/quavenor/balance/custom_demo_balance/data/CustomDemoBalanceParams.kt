package com.quavenor.balance.custom_demo_balance.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The params of the "custom-demo-balance" feature: the smallest and largest amount the user may
 * set the practice balance to, and the amount first offered. Read from the feature's JSON and
 * passed to the screen under PARAMS_KEY.
 */
class CustomDemoBalanceParams(
    @SerializedName("min_amount") val minAmount: Double = 0.0,
    @SerializedName("max_amount") val maxAmount: Double = 0.0,
    @SerializedName("default_amount") val defaultAmount: Double = 0.0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(minAmount)
        dest.writeDouble(maxAmount)
        dest.writeDouble(defaultAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDemoBalanceParams> =
            object : Parcelable.Creator<CustomDemoBalanceParams> {
                override fun createFromParcel(source: Parcel): CustomDemoBalanceParams =
                    CustomDemoBalanceParams(source.readDouble(), source.readDouble(), source.readDouble())

                override fun newArray(size: Int): Array<CustomDemoBalanceParams?> = arrayOfNulls(size)
            }
    }
}
