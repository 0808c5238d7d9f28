package agreements

import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.quavenor.welcome.register.TermsText

/** Shows agreement texts with their links in views. */
object NavigationRouter {

    /** Shows [linkedText] in its view, each link clickable, and draws its checkbox (checked or not). */
    @JvmStatic
    fun bind(linkedText: LinkedText) {
        val view = linkedText.view
        TermsText(linkedText.text, linkedText.links.toList()).attach(view, linkedText.onLinkClick)
        if (view is CompoundButton) {
            val context = view.context
            val box = StateListDrawable()
            ContextCompat.getDrawable(context, linkedText.selectedImageId)?.let { box.addState(intArrayOf(android.R.attr.state_checked), it) }
            ContextCompat.getDrawable(context, linkedText.checkBoxStyle)?.let { box.addState(intArrayOf(), it) }
            view.buttonDrawable = box
        }
    }
}
