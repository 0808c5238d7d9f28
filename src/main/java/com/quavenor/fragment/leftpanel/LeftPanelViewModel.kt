package com.quavenor.fragment.leftpanel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The trade room's left panel, one per activity: its items, the section picked in it and whether
 * it is open.
 */
class LeftPanelViewModel : BaseViewModel() {

    /** Every item of the panel, shown or not. */
    var listLeftPanel: List<LeftPanelItem> = emptyList()

    /** The items on screen: the shown part of [listLeftPanel], the picked section selected. */
    val itemsLiveData = MutableLiveData<List<LeftPanelItem>>()

    /** The items on screen, as the rows' click handlers name them. */
    val items: MutableLiveData<List<LeftPanelItem>> get() = itemsLiveData

    /** The section picked last; null while none is. */
    val selectedSection: LeftPanelSection? get() = section.value

    /** The arguments the picked section was opened with. */
    var sectionArgs: Bundle? = null
        private set

    /** The last value read from the margin state and portfolio feature; null is kept too. */
    var cachedValue: Boolean? = null

    /** The section picked, each time one is: the panel shows its screen ([LeftPanelFragment]). */
    val section = MutableLiveData<LeftPanelSection>()

    /** True while the panel is open. */
    val isOpen = MutableLiveData(false)

    fun openPanel() {
        isOpen.value = true
    }

    /** Picks [section] and marks its first shown item selected. */
    fun selectSection(section: LeftPanelSection) {
        this.section.value = section
        val items = listLeftPanel.filter { it.isShown() }.toMutableList()
        val index = items.indexOfFirst { it.section() == section }
        if (index >= 0) {
            items[index] = LeftPanelItem.withState(items[index], false, true, 3)
        }
        itemsLiveData.value = items
    }

    /** Opens the panel on [section], with [args] for it. */
    fun openSection(section: LeftPanelSection, args: Bundle?) {
        sectionArgs = args
        selectSection(section)
        openPanel()
    }

    companion object {
        const val TAG = "LeftPanelViewModel"

        /** The panel model of [activity], made on first use. */
        @JvmStatic
        operator fun get(activity: FragmentActivity): LeftPanelViewModel =
            ViewModelProvider(activity).get(LeftPanelViewModel::class.java)
    }
}
