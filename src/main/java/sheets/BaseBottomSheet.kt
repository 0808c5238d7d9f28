package sheets

import android.view.View
import com.quavenor.core.ui.widget.MaxSizeFrameLayout

/**
 * A bottom sheet in the form its subclasses here are written against: the content comes from
 * [onCreateContentView], the close button calls [onCloseClicked], and [getContentGravity] places
 * the content in the sheet.
 */
abstract class BaseBottomSheet(title: CharSequence?) : bottomsheet.BaseBottomSheet(title) {

    /** The sheet's content, made in [container]. */
    abstract fun onCreateContentView(container: MaxSizeFrameLayout): View

    final override fun createContentView(container: MaxSizeFrameLayout): View = onCreateContentView(container)

    /** The close button was tapped: the sheet closes. */
    open fun onCloseClicked() = close()

    /** The gravity of the content in the sheet (android.view.Gravity); 0 keeps the default. */
    open fun getContentGravity(): Int = 0
}
