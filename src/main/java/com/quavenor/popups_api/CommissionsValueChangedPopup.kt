package com.quavenor.popups_api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.quavenor.core.data.model.InstrumentType
import kotlinx.parcelize.Parcelize

/** Tells that the commissions of the instruments of [typeChanged] have changed to [items]. */
@Parcelize
@SuppressLint("ParcelCreator")
data class CommissionsValueChangedPopup(
    val typeChanged: InstrumentType,
    val items: List<Parcelable>
) : LocalPopup()
