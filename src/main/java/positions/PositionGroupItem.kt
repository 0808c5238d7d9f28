package positions

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/**
 * A group row of the open positions list: the group [groupId] (also its row id) and the rows of
 * its positions ([children]), listed right below it while it is expanded.
 */
class PositionGroupItem(val groupId: String, val children: List<Identifiable>) : Identifiable {
    override val id: Any? get() = groupId
}
