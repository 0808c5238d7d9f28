package ui

import androidx.annotation.LayoutRes
import com.quavenor.core.ui.fragment.IQFragment

/** The base of the app's plain fragments; with [contentLayoutId] its view is that layout. */
open class BaseFragment : IQFragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
