package com.quavenor.core.microservices.popupserver.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A popup as the popup server sends it: its [format], its [anchor] (layout variant) and the
 * texts and values that fill it, by name.
 */
@Parcelize
data class PopupResponse(
    val format: PopupFormat?,
    val anchor: PopupAnchor?,
    val params: Map<String, String> = emptyMap()
) : Parcelable
