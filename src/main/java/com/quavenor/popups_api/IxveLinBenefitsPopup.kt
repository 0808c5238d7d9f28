package com.quavenor.popups_api

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize

/** Lists the benefits of the professional status. */
@Parcelize
@SuppressLint("ParcelCreator")
object IxveLinBenefitsPopup : LocalPopup()
