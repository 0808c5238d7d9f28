package deposit.warning

import android.widget.CompoundButton
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** The crypto commission rules checkbox of the perform screen: once it is ticked, the rules' tooltip is put away. */
class CryptoCheckedChangeListener(private val fragment: DepositPerformDarkFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.cryptoTooltip?.hide()
        }
    }
}
