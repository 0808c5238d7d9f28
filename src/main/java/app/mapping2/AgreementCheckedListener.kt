package app.mapping2

import android.widget.CompoundButton

/** Re-checks whether the registration screen may be submitted when its agreement box is ticked or cleared. */
class AgreementCheckedListener(
    val fragment: RegistrationFragment2<*>,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateSubmitState()
    }
}
