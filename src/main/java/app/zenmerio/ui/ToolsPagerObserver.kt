package app.zenmerio.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import app.bindings.ToolsPagerBinding
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost

/**
 * Puts the tools screen's pages into the pager of [binding]: each page shows its delegate's view.
 * A null list is ignored.
 */
class ToolsPagerObserver(
    val binding: ToolsPagerBinding,
    val fragment: ToolsFragment,
    val delegate: ToolsDelegateHost,
) : Observer<List<ViewBindingOwner<*>>?> {

    override fun onChanged(t: List<ViewBindingOwner<*>>?) {
        val pages = t ?: return
        binding.pager.adapter = PagesAdapter(pages)
    }

    /** Shows the views of [pages], one a page. */
    class PagesAdapter(private val pages: List<ViewBindingOwner<*>>) : PagerAdapter() {
        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position].getBinding().root
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
