package cb

import com.quavenor.core.ui.fragment.IQFragment

/** The trailing option education's navigator: builds the commands its screens run. */
interface ChangesTransaction {
    /** Opens the trailing option's parameters screen. */
    fun openTrailingParams(): (IQFragment) -> Unit
}
