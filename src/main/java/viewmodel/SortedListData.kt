package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A list that a view model submits and a screen shows through [itemsLiveData], in the order of
 * [sorter] (as submitted while there is none). With [distinct], items equal to an earlier one are
 * dropped; with [reversed], the sorted order is turned round.
 */
class SortedListData<T>(private val distinct: Boolean, private val reversed: Boolean) {
    private val items = MutableLiveData<List<T>>(emptyList())

    /** The list as last submitted, sorted. */
    val itemsLiveData: LiveData<List<T>> = items

    /** How the items are ordered; set it before the first [submit]. */
    var sorter: ListSorter<T>? = null

    /** The list as last submitted, sorted. */
    fun currentItems(): List<T> = items.value ?: emptyList()

    /** Sorts [list] and shows it in place of the previous one. */
    fun submit(list: List<T>) {
        var result = if (distinct) list.distinct() else list
        sorter?.let { sorter -> result = result.sortedWith { a, b -> sorter.compare(a, b) } }
        if (reversed) result = result.reversed()
        items.value = result
    }
}
