// Stand-ins for androidx.appcompat:appcompat's AppCompatEditText, AppCompatRadioButton, SwitchCompat and
// Toolbar (not served here): the platform widgets they tint and back-port.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

/** An EditText. */
open class AppCompatEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    android.widget.EditText(context, attrs, defStyleAttr)

/** A RadioButton. */
open class AppCompatRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.radioButtonStyle) :
    android.widget.RadioButton(context, attrs, defStyleAttr)

/** A two-state switch. */
open class SwitchCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.switchStyle) :
    android.widget.Switch(context, attrs, defStyleAttr)

/** An app bar. */
open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.toolbarStyle) :
    android.widget.Toolbar(context, attrs, defStyleAttr)

/** An ImageView (the supertype of Lottie's animation view). */
open class AppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.ImageView(context, attrs, defStyleAttr)
