package app.ui

import androidx.annotation.LayoutRes
import com.quavenor.core.ui.fragment.IQFragment

/** The base of the app's screens that panels open over themselves. */
abstract class BaseFragment : IQFragment {
    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
