package com.quavenor.hor

import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.ui.fragment.IQFragment

/** Opens the app's own screens from another screen. */
object HorRouter {

    /** Opens the trade room ([LanteRelActivity]) from [fragment]'s screen. */
    @JvmStatic
    fun open(fragment: IQFragment) {
        fragment.startActivity(LanteRelActivity.createIntent(fragment.requireContext()))
    }
}
