package com.quavenor.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.quavenor.hor.managers.tab.TabHelper
import java.lang.ref.WeakReference

/**
 * The trade room's row of open asset tabs: one view per tab in [Binding.tabsContainer], the
 * chosen one marked selected. A tap on a tab selects it in [TabHelper].
 */
class MultiAssetSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The spinner's views: the tabs' row inside the [container], and the button that adds a tab. */
    class Binding(val container: LinearLayout, val tabsContainer: LinearLayout) {
        /** Opens the asset picker to add a tab ([app.trade.ui.PopupClickHandler] kind 0). */
        lateinit var addTab: View
    }

    /** Fires when the close button of a tab is pressed. */
    interface OnTabCloseListener {
        fun onTabClosed(tabId: Int)
    }

    /** Fires when an item of the list is chosen. */
    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    /** An item of the spinner that can be marked chosen. */
    interface Item {
        val isSelectable: Boolean
        fun setSelected(selected: Boolean)
    }

    /** Holds the spinner without keeping it alive, for callbacks posted for later. */
    class WeakHolder(spinner: MultiAssetSpinner) {
        @JvmField
        val spinner: WeakReference<MultiAssetSpinner> = WeakReference(spinner)
    }

    val binding: Binding

    /** The open tabs, in the order shown. */
    val tabs = ArrayList<TabHelper.Tab>()

    /** The view of each tab, by the tab's spinner id. */
    val tabViews = HashMap<Int, WeakReference<View>>()

    /** The tab shown as chosen. */
    var tabReference: WeakReference<TabHelper.Tab?> = WeakReference(null)

    /** The assets of the tabs, by asset id. */
    var assets: SparseArray<*> = SparseArray<Any>()

    /** The item views, by asset id. */
    val itemViews = SparseArray<WeakReference<*>>()

    var selectedItem: WeakReference<Item?> = WeakReference(null)

    var isExpanded = false
        private set

    init {
        val tabsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(tabsContainer)
        }
        addView(container)
        binding = Binding(container, tabsContainer)
        binding.addTab = TextView(context).apply {
            text = "+"
            setOnClickListener(app.trade.ui.PopupClickHandler(this@MultiAssetSpinner, 0))
        }
        container.addView(binding.addTab)
    }

    /** Closes a tab when its close button is pressed (first-commit [app.dispatch.TabCloseAdapter]). */
    val onTabCloseListener: OnTabCloseListener = app.dispatch.TabCloseAdapter(this, 11)

    /**
     * Shows [tab] at the end of the row, its asset's name before its close button; with [select] it
     * also becomes the chosen one. The close buttons show while more than one tab is open.
     */
    fun addTab(tab: TabHelper.Tab, select: Boolean) {
        tabs.add(tab)
        val view = LinearLayout(context).apply {
            id = tab.spinnerId()
            addView(TextView(context).apply { text = tab.asset?.name ?: "" })
            addView(TextView(context).apply {
                text = "×"
                setOnClickListener { onTabCloseListener.onTabClosed(tab.spinnerId()) }
            })
            setOnClickListener { TabHelper.getInstance().selectTab(tab) }
        }
        binding.tabsContainer.addView(view)
        tabViews[tab.spinnerId()] = WeakReference(view)
        for (i in 0 until binding.tabsContainer.childCount) {
            (binding.tabsContainer.getChildAt(i) as LinearLayout).getChildAt(1).visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        }
        if (select) bindTab(tab, true)
    }

    /** Marks the tab at [index] of the row chosen. */
    fun selectTab(index: Int) {
        tabs.getOrNull(index)?.let { bindTab(it, true) }
    }

    /** Shows [tab]'s asset in its view; with [selected] the tab becomes the chosen one. */
    fun bindTab(tab: TabHelper.Tab, selected: Boolean) {
        val view = tabViews[tab.spinnerId()]?.get()
        ((view as? LinearLayout)?.getChildAt(0) as? TextView)?.text = tab.asset?.name ?: ""
        if (selected) {
            tabReference = WeakReference(tab)
            for (i in 0 until binding.tabsContainer.childCount) {
                val child = binding.tabsContainer.getChildAt(i)
                child.isSelected = child.id == tab.spinnerId()
            }
        }
    }

    /** Opens the list of the tabs' assets. */
    fun expand() {
        isExpanded = true
    }

    companion object {
        /** Chooses the tab at [index] and closes the list. */
        @JvmStatic
        fun selectItem(spinner: MultiAssetSpinner, index: Int) {
            spinner.selectTab(index)
            spinner.isExpanded = false
        }
    }
}
