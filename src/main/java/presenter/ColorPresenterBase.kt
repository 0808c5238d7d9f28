package presenter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

/**
 * One part of the portfolio details screen, shown in the container with id [groupId]. It registers
 * itself in the fragment's presenters under that id and binds its observers each time the
 * fragment gets a new view lifecycle.
 */
abstract class ColorPresenterBase(val fragment: PortfolioDetailsFragment, val groupId: Int) {

    val viewModel: PortfolioDetailsViewModel
        get() = fragment.viewModel

    init {
        fragment.presenters.put(groupId, this)
        fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { owner ->
            if (owner != null) bindLifecycle(owner)
        })
    }

    abstract fun getRoot(): View

    /** Binds this part to [owner], the fragment's view lifecycle. */
    fun bindLifecycle(owner: LifecycleOwner) {
        bindObservers(owner)
        observeViewModel(owner)
    }

    open fun bindObservers(owner: LifecycleOwner) = Unit

    open fun observeViewModel(owner: LifecycleOwner) = Unit

    /** Whether the keypad may be hidden while this part has focus. */
    open fun canDismiss(): Boolean = true

    open fun clearTooltips() = Unit

    /** A key pressed on the screen's keypad. */
    open fun sendKey(keyCode: Int) = Unit

    /** A value picked in a selector shown by the screen. */
    open fun onValueSelected(selectedValue: Int) = Unit
}
