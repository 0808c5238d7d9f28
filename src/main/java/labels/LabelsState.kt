package labels

import com.quavenor.core.LazyString

/** The labels of a settings entry: its [title], its [subtitle], and whether the entry is [isVisible]. */
data class LabelsState(val title: LazyString, val subtitle: LazyString, val isVisible: Boolean)
