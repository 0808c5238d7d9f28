package com.quavenor.core.microservices.risks.response.markup

import com.google.gson.annotations.SerializedName

/** The server's answer to "get-spread-markups": the markup groups of one user group and instrument type. */
data class SpreadMarkups(@SerializedName("items") val items: List<Group> = emptyList()) {

    /** One group of markups: those of each asset ([activeMarkups]). */
    data class Group(@SerializedName("active_markups") val activeMarkups: List<ActiveMarkups> = emptyList())
}
