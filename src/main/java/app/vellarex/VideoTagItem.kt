/*
 * A list item for a tag and whether it is selected. Its id comes from the tag alone, while
 * equality and hash also use `isSelected`. So two items for the same tag with different selection
 * share an id but are not equal.
 */
package app.vellarex

import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

class VideoTagItem(val tag: Tag, val isSelected: Boolean) : Identifiable {
    override val id: Any?
        get() {
            return tag.id
        }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is VideoTagItem) {
            return false
        }
        return if (tag != obj.tag) {
            false
        } else isSelected == obj.isSelected
    }

    override fun hashCode(): Int {
        return (tag.hashCode() * 31) + isSelected.hashCode()
    }

    override fun toString(): String {
        return "VideoTagItem(tag=" + tag + ", isSelected=" + isSelected + ')'
    }
}
