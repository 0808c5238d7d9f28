/*
 * Extends ConstraintSet so that clone also snapshots each child's visibility, plus the drawable of
 * image views and the pixel text size of text views, keyed by view id in viewStates. applyTo first
 * lets the superclass apply the constraints, then walks the children again: a child whose id was
 * recorded gets its snapshot restored, and any other child with an id is passed to hide(). clone
 * must run before applyTo. Otherwise the map is empty and every child with an id is hidden.
 */
package app.viewutils

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.lambda.forEachChild
import app.lambda.hide

/** A [ConstraintSet] that also keeps visibility, drawables and text sizes of the child views. */
class ConstraintStateSet : ConstraintSet() {

    /**
     * Filled in child order by clone. Children without an id are all stored under -1, so the last
     * one wins, and applyTo never looks that key up.
     */
    val viewStates = LinkedHashMap<Int, ViewState>()

    override fun applyTo(constraintLayout: ConstraintLayout) {
        super.applyTo(constraintLayout)

        constraintLayout.forEachChild { view ->

            val id = view.id.takeIf { it != -1 } ?: return@forEachChild

            // A child added after the snapshot has no entry, so it is hidden rather than left as
            // it is.
            if (viewStates.containsKey(view.id)) {
                viewStates[id]?.applyState(view)
            } else {
                view.hide()
            }

        }
    }

    override fun clone(constraintLayout: ConstraintLayout) {
        super.clone(constraintLayout)

        // Clearing drops ids from an earlier snapshot, so a view removed since then cannot be
        // restored from a stale entry.
        viewStates.clear()

        // ImageView is tested first; any TextView subclass, such as Button, gets TextViewState,
        // and every other view keeps only its visibility.
        constraintLayout.forEachChild { view ->
            when (view) {
                is ImageView -> viewStates[view.id] = ImageViewState(view)
                is TextView -> viewStates[view.id] = TextViewState(view)
                else -> viewStates[view.id] = ViewState(view.visibility)
            }
        }
    }

    open class ViewState(val visibility: Int) {

        open fun applyState(view: View) {
            view.visibility = visibility
        }

    }

    class ImageViewState(imageView: ImageView) : ViewState(imageView.visibility) {

        /**
         * Holds the same Drawable instance seen at clone time, not a copy; null when it had none.
         */
        val drawable: Drawable? = imageView.drawable

        override fun applyState(view: View) {
            super.applyState(view)

            // If the id now belongs to a view that is not an ImageView, only visibility is
            // restored.
            if (view is ImageView) {
                view.setImageDrawable(drawable)
            }
        }
    }

    class TextViewState(textView: TextView) : ViewState(textView.visibility) {

        /**
         * getTextSize reports pixels, so 14sp at a density scale of 2 is stored as 28.
         */
        val textSize = textView.textSize

        override fun applyState(view: View) {
            super.applyState(view)
            if(view is TextView) {
                // COMPLEX_UNIT_PX puts the stored 28 back as 28px; setting it as sp would scale it
                // a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
    }
}
