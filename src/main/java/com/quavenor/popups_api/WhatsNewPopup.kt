package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Describes what is new in the app. */
@Parcelize
@SuppressLint("ParcelCreator")
data class WhatsNewPopup(
    @SerializedName("dialog_type") val dialogType: String
) : LocalPopup()
