package depositterms

import android.widget.CompoundButton
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** Saves each tick or untick of the deposit screen's terms box in the terms repository of [fragment]'s view model. */
class SaveCallback(val fragment: DepositPerformDarkFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.termsUseCase.termsRepository.save(isChecked)
    }
}
