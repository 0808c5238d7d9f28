package navigation

import androidx.lifecycle.LiveData
import com.quavenor.core.ui.fragment.IQFragment

/** Turns the navigation commands of type [T] of one flow into actions on its screen. */
interface NavigationUseCase<T> {
    val actions: LiveData<(IQFragment) -> Unit>
}
