package listmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The rows of a conditions list as the screen shows them ([state]): groups, each followed by its
 * children while it is expanded, in the order of [sorter] when one is set. [expandGroups] and
 * [selectable] are how the screen treats the groups and rows.
 */
class ConditionsRenderer<T>(val expandGroups: Boolean, val selectable: Boolean) : adapters.ConditionsAdapter {

    /** A row of the list; a group row has [children], shown after it while it [isExpanded]. */
    interface Item {
        val children: List<Item> get() = emptyList()

        val isExpanded: Boolean get() = false
    }

    /** The order of the rows; null keeps the order they are added in. */
    var sorter: Comparator<in Item>? = null

    /** The rows shown, as last set. */
    val mutableItems = MutableLiveData<List<Item>>(emptyList())

    /** The rows shown, for the screen to observe. */
    val state: LiveData<List<Item>> get() = mutableItems

    /** The same as [state]: the rows shown, for the screen to observe. */
    val liveItems: LiveData<List<Item>> get() = mutableItems

    /** The rows shown now. */
    fun currentItems(): List<Item> = mutableItems.value ?: emptyList()

    /**
     * Shows [items] in place of the rows shown, each expanded group followed by its children and
     * the groups in the order of [sorter] when one is set; may be called from any thread.
     */
    fun post(items: List<*>) {
        posted = items
        val rows = ArrayList<Item>()
        val groups = items.map { it as Item }.let { list -> sorter?.let { list.sortedWith(it) } ?: list }
        for (item in groups) {
            rows.add(item)
            insertChildren(rows, rows.size - 1, item)
        }
        mutableItems.postValue(rows)
    }

    /** The rows last given to [post], before their children were put in. */
    private var posted: List<*> = emptyList<Any>()

    /**
     * One of the rows ([item]) has changed, such as a group opened or closed: the rows last posted
     * are laid out again, so the children follow the groups' new state.
     */
    override fun submit(item: app.conditions.ConditionsItem) = post(posted)

    /** The same as [post]: shows [items] in place of the rows shown. */
    fun emit(items: List<*>) = post(items)

    companion object {
        /** Puts the children of [item], which stands at [index] of [items], right after it when it is expanded. */
        @JvmStatic
        fun insertChildren(items: MutableList<Item>, index: Int, item: Item) {
            if (item.isExpanded) {
                items.addAll(index + 1, item.children)
            }
        }
    }
}
