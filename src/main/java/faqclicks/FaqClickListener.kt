package faqclicks

import android.view.View
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositRouter

/** The FAQ button of a deposit screen: opens the deposit support pages from [fragment]. [kind] tags the call site. */
class FaqClickListener(private val fragment: IQFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        DepositRouter.openSupport().invoke(fragment)
    }
}
