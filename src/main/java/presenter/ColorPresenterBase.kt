package presenter

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.callbacks5.IndexedObserver
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.details.PortfolioDetailsViewModel

/**
 * One part of the portfolio details screen, shown in the container with id [groupId]. It registers
 * itself in the fragment's presenters under that id and binds its observers each time the
 * fragment gets a new view lifecycle.
 */
abstract class ColorPresenterBase(val fragment: PortfolioDetailsFragment, val groupId: Int) {

    /** A part shown in [group]: registered under the container's id. */
    constructor(fragment: PortfolioDetailsFragment, group: ViewGroup) : this(fragment, group.id)

    val viewModel: PortfolioDetailsViewModel
        get() = fragment.viewModel

    init {
        fragment.presenters.put(groupId, this)
        // Each new view lifecycle binds the part (first-commit IndexedObserver kind 0).
        fragment.viewLifecycleOwnerLiveData.observe(fragment, IndexedObserver(this, 0))
    }

    /**
     * The part's view. A part gives it in one of two forms: as the property [root] (a [View] in
     * the part) or as [getRoot]; each of the two reads the other, so both give the same view, and
     * a part must override one of them. getRoot is typed as one of View's interfaces, and root as
     * Any, only so that the two forms have different JVM signatures: parts override either with
     * [View].
     */
    open fun getRoot(): KeyEvent.Callback = root as View

    /** The part's view; see [getRoot]. */
    open val root: Any
        get() = getRoot()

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
