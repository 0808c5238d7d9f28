package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/**
 * Tells that the account deletion asked for takes place on [date] (as shown), and whether the
 * account still has money to pay out first ([hasBalance]).
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class DeletionProcessingPopup(
    val date: String,
    val hasBalance: Boolean
) : LocalPopup()
