/*
 * Builds the bonus badge binding when its ViewStub inflates and stores it in the stub's tag under
 * R.id.viewBinding, where BindingFunction reads it right after inflate(). The four required
 * children are checked in a fixed order. If one is missing, inflation fails with an exception
 * naming that view's resource.
 */
package app.ui.bindings

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bonusbinding.LanteRelBonusBinding
import com.quavenor.R

class ViewStubInflateListener(val stub: ViewStub) :
    ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        // id of the first required child that is missing, reported in the exception
        var id = R.id.bonusBadgeIcon
        if (ViewBindings.findChildViewById<ImageView>(inflated, R.id.bonusBadgeIcon) != null) {
            id = R.id.bonusBadgeLine
            val line = ViewBindings.findChildViewById<View>(inflated, R.id.bonusBadgeLine)
            if (line != null) {
                id = R.id.bonusBadgeShadow
                val shadow = ViewBindings.findChildViewById<View>(inflated, R.id.bonusBadgeShadow)
                if (shadow != null) {
                    id = R.id.bonusBadgeText
                    if (ViewBindings.findChildViewById<TextView>(inflated, R.id.bonusBadgeText) != null) {
                        // Only line and shadow are passed to the binding; the icon and text are
                        // only checked for presence.
                        val binding = LanteRelBonusBinding(inflated as ConstraintLayout, line, shadow)
                        // The tag goes on the stub given to the constructor, not on the onInflate
                        // parameter.
                        this.stub.setTag(R.id.viewBinding, binding)
                        return
                    }
                }
            }
        }
        // For example, if icon and line exist but the shadow does not, id is still
        // bonusBadgeShadow here, so that resource name appears in the message.
        val resourceName = inflated.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
