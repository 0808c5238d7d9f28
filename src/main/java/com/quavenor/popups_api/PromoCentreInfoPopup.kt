package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.promocode.data.requests.models.Promocode
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Describes a promo code. */
@Parcelize
@SuppressLint("ParcelCreator")
data class PromoCentreInfoPopup(
    val promocode: @RawValue Promocode
) : LocalPopup()
