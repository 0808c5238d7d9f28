package texts

import com.quavenor.core.LazyString

/** A text to show and how to show it: [visibility] is a View visibility (VISIBLE, GONE, ...). */
data class TextValue(val text: LazyString, val visibility: Int)
