package com.quavenor.core.util.link

/** A link whose text is read when shown: the string resource [textRes], pointing to [url]. */
data class LazyLink(val textRes: Int, val url: String)
