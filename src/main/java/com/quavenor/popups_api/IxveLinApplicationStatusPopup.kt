package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.microservices.regulators.response.StatusType
import kotlinx.parcelize.Parcelize

/** Tells the status of the application for the professional status. */
@Parcelize
@SuppressLint("ParcelCreator")
data class IxveLinApplicationStatusPopup(
    val status: StatusType
) : LocalPopup()
