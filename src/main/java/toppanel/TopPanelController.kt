package toppanel

import android.graphics.drawable.GradientDrawable
import androidx.viewbinding.ViewBinding
import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType

/**
 * One kind of top panel: it binds its views to [viewModel] while [host] shows it and lets go of
 * them in [unbindView].
 */
abstract class TopPanelController<B : ViewBinding>(
    val host: TopPanelFragment,
    val viewModel: TopPanelViewModel,
    val type: TopPanelType,
) {
    abstract val layoutId: Int

    abstract fun bindView(binding: B)

    abstract fun unbindView()

    /** The drawable behind the panel's content, tinted by the host. */
    abstract fun getBackgroundDrawable(binding: B): GradientDrawable
}
