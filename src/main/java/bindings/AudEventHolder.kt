package bindings

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding

/** View binding of image_preview_view.xml, bound to the preview view that inflates it. */
class AudEventHolder(
    override val root: LinearLayout,
    @JvmField val addButton: TextView,
    @JvmField val errorMessage: TextView,
    @JvmField val previewImage: ImageView,
    @JvmField val previewContainer: FrameLayout,
    @JvmField val previewReloadState: TextView,
    @JvmField val progressBar: ContentLoadingProgressBar,
) : ViewBinding {
    /** The picture of the document; the same view as [previewImage]. */
    val preview: ImageView get() = previewImage
}
