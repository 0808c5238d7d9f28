package app.callbacks5

import com.quavenor.core.ui.fragment.IQFragment

/** The trade room's older way of opening the asset screens: it routes from the fragment given. */
interface NavigationRouter {
    fun route(fragment: IQFragment)
}
