package options

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/**
 * A group row of the open options list: the group [groupId] (also its row id) and the rows of its
 * options ([children]), listed right below it while it is expanded.
 */
class OptionGroupItem(val groupId: String, val children: List<Identifiable>) : Identifiable {
    override val id: Any? get() = groupId
}
