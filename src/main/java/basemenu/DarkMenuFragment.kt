package basemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.MaxSizeFrameLayout

/**
 * Base of the deposit screen's dark menus: the menu's content ([createBinding]) is shown in a
 * [MaxSizeFrameLayout], and a back press goes to [navigationBack] while the view is up.
 */
abstract class DarkMenuFragment<B : ViewDataBinding> : IQFragment() {

    private var currentBinding: B? = null

    /** The binding of the menu's content; there only between onCreateView and onDestroyView. */
    val binding: B
        get() = checkNotNull(currentBinding) { "The menu's view is not created" }

    /** Makes the menu's content for [container]; it is added to the container by this class. */
    abstract fun createBinding(container: MaxSizeFrameLayout): ViewDataBinding

    /** What a back press does on this menu (closing it, as a rule). */
    abstract fun navigationBack()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = MaxSizeFrameLayout(inflater.context)
        val content = createBinding(frame)
        frame.addView(content.root)
        currentBinding = content as B
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigationBack()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
