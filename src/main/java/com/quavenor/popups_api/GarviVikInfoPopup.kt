package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Explains an instrument; [instrumentName] is the text of its name. */
@Parcelize
@SuppressLint("ParcelCreator")
data class GarviVikInfoPopup(
    @SerializedName("instrument") val instrumentName: Int
) : LocalPopup()
