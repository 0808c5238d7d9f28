/*
 * Opens the country picker when the registration fragment's input field gains focus. It builds a
 * selection entry from the field's current text and the fragment's phone requirement. It then adds
 * the picker to the fragment's child fragment manager on the back stack, clears focus and tells
 * the presenter.
 */
package app.mapping2

import android.view.View
import app.components.AppComponentFactory
import app.lambda.FragmentUtils
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.country.CountrySelectionFactoryImpl
import com.quavenor.country.CountrySelector

class CountryPickerFocusListener(
    val fragment: RegistrationFragment2<*>,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        // Losing focus does nothing; only gaining focus opens the picker.
        if (hasFocus) {
            val currentText = fragment.inputField.text.toString()
            AppComponentFactory.get(FragmentUtils.activityOf(fragment))
                .countrySelectionFactory()
            // The current field text and isPhoneRequired are the only inputs taken from the
            // fragment; every other argument is fixed.
            val entry =
                CountrySelectionFactory.Defaults.create(
                    CountrySelectionFactoryImpl.INSTANCE,
                    currentText,
                    fragment.isPhoneRequired,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    972,
                )
            val fragment2 = entry.createFragment(FragmentUtils.activityOf(fragment))
            fragment2 as CountrySelector
            // Using the entry's tag both as the fragment tag and as the back stack name lets back
            // navigation pop the picker.
            fragment
                .childFragmentManager
                .beginTransaction()
                .setTransition(4097)
                .add(
                    2131430650,
                    fragment2,
                    entry.tag,
                ).addToBackStack(entry.tag)
                .commit()
            // Clearing focus lets the next focus gain fire this listener again. While the field
            // kept focus, no new hasFocus event would arrive.
            fragment.view?.findFocus()?.clearFocus()
            fragment.getSelectorPresenter().onCountryFieldFocused()
        }
    }
}
