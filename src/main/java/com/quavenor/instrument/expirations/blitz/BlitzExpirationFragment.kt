/*
 * Shows a vertical list of blitz durations for the current tab and applies the one tapped.
 * onCreate gets the view model, and onViewCreated observes its items and starts loading at most
 * once per model. Each emission rebuilds every row. A tap hands the duration to the model and pops
 * this screen off the back stack.
 */
package com.quavenor.instrument.expirations.blitz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.WeakHashMap
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.hor.managers.tab.TabHelper

/**
 * The screen in which the duration of a blitz option deal is chosen: a row per duration that the
 * current tab's option offers ([BlitzExpirationViewModel.items]); a row picked becomes the option's
 * expiration and the screen closes.
 */
class BlitzExpirationFragment : Fragment() {

    lateinit var viewModel: BlitzExpirationViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BlitzExpirationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no current tab, nothing is observed or loaded, so the list stays empty.
        val tab = TabHelper.getInstance().getCurrentTab() ?: return
        viewModel.items.observe(viewLifecycleOwner) { items -> showRows(view as LinearLayout, tab, items) }
        // put returns null only the first time a model is seen. A view recreated for the same
        // retained model therefore observes items again without loading twice.
        if (loadedModels.put(viewModel, true) == null) viewModel.load(tab)
    }

    private fun showRows(list: LinearLayout, tab: TabHelper.Tab, items: List<BlitzExpirationViewModel.ExpirationItem>) {
        // Old rows and their listeners are dropped before each new list is drawn.
        list.removeAllViews()
        items.forEach { item ->
            list.addView(TextView(list.context).apply {
                text = item.title
                isSelected = item.isSelected
                setOnClickListener {
                    viewModel.select(tab, item)
                    // The isAdded check skips the pop when the fragment is no longer attached at
                    // the time of the tap.
                    if (isAdded) parentFragmentManager.popBackStack()
                }
            })
        }
    }

    companion object {
        const val TAG = "BlitzExpirationFragment"

        private val loadedModels = WeakHashMap<BlitzExpirationViewModel, Boolean>()

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(BlitzExpirationFragment::class.java, null, TAG)
    }
}
