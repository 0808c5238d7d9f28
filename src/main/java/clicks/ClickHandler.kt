package clicks

import android.view.View

/** Takes a click on a view that a dispatching click listener passes on. */
interface ClickHandler {
    fun handleClick(view: View)
}
