package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Asks to confirm the identity before trading on the balance [balanceId]. */
@Parcelize
@SuppressLint("ParcelCreator")
data class KycConfirmPopup(
    val balanceId: Long
) : LocalPopup()
