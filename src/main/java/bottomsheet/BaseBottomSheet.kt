package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.MaxSizeFrameLayout

/**
 * A sheet that slides over the screen from below: a subclass gives its content
 * ([createContentView]) and hears when the sheet goes away ([onSheetHidden]). [title] is the
 * sheet's own header text; sheets whose content shows its own title pass null.
 */
abstract class BaseBottomSheet(val title: CharSequence?) : IQFragment() {

    /** The sheet's content, made in [container]; content already added to it stays as it is. */
    abstract fun createContentView(container: MaxSizeFrameLayout): View

    /** The sheet has just been closed. */
    open fun onSheetHidden() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The sheet's view names the sheet, so its rows' listeners find it.
        val frame = MaxSizeFrameLayout(inflater.context).also { it.tag = this }
        val content = createContentView(frame)
        if (content.parent == null) frame.addView(content)
        return frame
    }

    /** Takes the sheet off the screen, then tells [onSheetHidden]. */
    override fun close() {
        super.close()
        onSheetHidden()
    }
}
