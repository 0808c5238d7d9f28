package depositobservers

import android.widget.CheckBox

/** Ticks or clears [checkBox] with each Boolean it gets; [kind] tags the call site. */
class CheckBoxObserver(private val checkBox: CheckBox, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        checkBox.isChecked = value as Boolean
    }
}
