package app.models

import com.quavenor.core.LazyString

/** A text block to show: its [title] and its [text]. */
data class ModelData(
    val title: LazyString,
    val text: LazyString,
)
