package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Tells that the account deletion asked for at [requestTime] takes place at [deletionTime]. */
@Parcelize
@SuppressLint("ParcelCreator")
data class DeletionProcessingPopup(
    val requestTime: Long,
    val deletionTime: Long
) : LocalPopup()
