package app.callbacks5

import com.quavenor.core.ui.fragment.IQFragment

/** A navigation command run on a fragment; [kind] 0 hands the fragment to a [NavigationRouter]. */
class RouteAction(@JvmField val target: Any, @JvmField val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            0 -> (target as NavigationRouter).route(fragment)
            else -> Unit
        }
    }
}
