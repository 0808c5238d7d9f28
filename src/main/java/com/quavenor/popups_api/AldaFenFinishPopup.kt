package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import kotlinx.parcelize.Parcelize

/** Tells that the deposit bonus [bonusName] (its id: the bonus has no name of its own) has ended with [status]. */
@Parcelize
@SuppressLint("ParcelCreator")
data class AldaFenFinishPopup(
    val bonusName: String,
    val status: AldaFenStatus
) : LocalPopup()
