package app.navigation.base

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/** The app's navigation holder, as [navigation.LiveDataHolder]. */
typealias LiveDataHolder<T> = navigation.LiveDataHolder<T>

/** The app's navigation marker, as [navigation.Marker]. */
typealias Marker = navigation.Marker

/**
 * A source of navigation actions that gives its stream as [actions]; it answers the other names
 * of [navigation.NavigationActionsSource] with the same stream.
 */
interface NavigationActionsSource : navigation.NavigationActionsSource {
    val actions: LiveData<(IQFragment) -> Unit>

    override fun getCommands(): LiveData<(IQFragment) -> Unit> = actions
}
