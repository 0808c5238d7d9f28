/*
 * A parcelable local popup for a zero cashback balance, whose expiration time may be null.
 */
package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class CashbackZeroBalancePopup(
    val expirationTime: Long?
) : LocalPopup()
