/*
 * Router actions returned as lambdas to run on an IQFragment; extending Marker lets
 * implementations serve as router markers.
 */
package router

import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker

interface RouterActions : Marker {
    fun showText(text: LazyString): IQFragment.() -> Unit

    fun close(): IQFragment.() -> Unit
}
