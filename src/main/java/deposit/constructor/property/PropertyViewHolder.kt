/*
 * Adds an info icon and an edit text inside the constructor fragment to the property holder. Each
 * value change shows or hides the icon according to the property's hint. When the icon shows, end
 * padding is reserved for it in the edit text.
 */
package deposit.constructor.property

import android.widget.ImageView

import app.lambda.ViewUtils

import com.google.android.material.textfield.TextInputEditText
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment

abstract class PropertyViewHolder<PROP : PayProperty>(property: PayProperty, val fragment: ConstructorDarkFragment) :
    PropertyHolder<PROP>(property as PROP) {

    override fun onValueChanged(newValue: String?) {
        updateHintVisibility()
    }

    abstract fun getIconView(): ImageView

    abstract fun getEditText(): TextInputEditText

    open fun setRequiredIcon(showRequired: Boolean) {
        // drawable resource ids of the highlighted and the plain info icon
        val resId = if (showRequired) 2131231709 else 2131231707
        getIconView().setImageResource(resId)
    }

    fun updateHintVisibility() {
        val iconView = getIconView()
        val editText = getEditText()
        // A null, empty or whitespace-only hint hides the icon; for example, a hint of " " gives
        // false.
        val iconVisible = property.hint?.isNotBlank() == true
        if (iconVisible) ViewUtils.show(iconView) else ViewUtils.hide(iconView)
        val paddingEnd = if (iconVisible) {
            // dimension resource id of the end padding that leaves room for the icon
            editText.context.resources.getDimensionPixelOffset(2131165809)
        } else {
            // With no icon, the end padding drops to zero and the text can run to the field's
            // edge.
            0
        }
        ViewUtils.setPaddingEnd(paddingEnd, editText)
    }

}
