/*
 * Delivers the chosen phone and region flag to the phone navigator as its result, then closes it,
 * so the result is in place before the close runs.
 */
package phone.country

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment

internal class SetResultAction(private val phone: String, private val selectedRegion: Boolean) : Function1<IQFragment, Unit> {
    override fun invoke(p1: IQFragment) {
        PhoneNavigatorFragment.setResult(p1, phone, selectedRegion)
        PhoneNavigatorFragment.close(p1)
    }
}
