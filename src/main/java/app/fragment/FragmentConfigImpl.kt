/*
 * Implements FragmentConfig by handing out a new FragmentCallback, built with argument 9, on every
 * call.
 */
package app.fragment

import callbacks.FragmentCallback
import com.quavenor.core.ui.fragment.IQFragment

class FragmentConfigImpl : FragmentConfig {

    override fun createFragmentCallback(): (fragment: IQFragment) -> Unit {
        return FragmentCallback(9)
    }
}
