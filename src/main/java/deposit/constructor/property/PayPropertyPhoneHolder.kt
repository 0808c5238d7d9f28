package deposit.constructor.property

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.portfolio.order.SwitchedNavigationAction
import com.google.android.material.textfield.TextInputEditText
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment

/**
 * The phone field ([PayPropertyPhone]) of the deposit form, in the place of the first commit's
 * compose PhoneFieldHolder (kept out of the build): the phone code under the field's title, and
 * the info icon for its hint. A tap opens the phone verification for the method
 * ([SwitchedNavigationAction], the branch other than 0), as PhoneFieldHolder's onClick does. Its
 * value is the phone code, the field's default to start with.
 */
class PayPropertyPhoneHolder(parent: ViewGroup, property: PayPropertyPhone, fragment: ConstructorDarkFragment) :
    InputPropertyHolder(property, fragment) {

    private val editText = TextInputEditText(parent.context).apply {
        hint = property.title
        isFocusable = false
    }

    private val iconView = ImageView(parent.context)

    private val root = LinearLayout(parent.context).apply {
        tag = this@PayPropertyPhoneHolder
        addView(editText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(iconView)
    }

    init {
        val onClick = SwitchedNavigationAction(1, fragment, property)
        root.setOnClickListener { onClick.invoke() }
        editText.setOnClickListener { onClick.invoke() }
        iconView.setOnClickListener(ActionClickListener(0, this, property.hint.orEmpty()))
        setRequiredIcon(false)
        setValue(property.defaultValue)
    }

    override fun getIconView(): ImageView = iconView

    override fun getEditText(): TextInputEditText = editText

    override fun getView(): View = root

    /** Keeps [value] and shows it as the phone code ("380" as "+380", as PhoneFieldView shows it). */
    override fun setValue(value: String) {
        super.setValue(value)
        editText.setText(if (value.isBlank() || value.startsWith("+")) value else "+$value")
        onValueChanged(value)
    }
}
