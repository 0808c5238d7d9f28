package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import kotlinx.parcelize.Parcelize

/** Asks to confirm the cancelling of a deposit bonus. */
@Parcelize
@SuppressLint("ParcelCreator")
data class CancelAldaFenPopup(
    val info: AldaFenCancellationInfo
) : LocalPopup() {
    val bonusName: String
        get() = info.bonusName
}
