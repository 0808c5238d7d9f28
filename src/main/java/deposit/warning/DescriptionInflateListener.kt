package deposit.warning

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.quavenor.R
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import deposit.binding.DepositDescriptionBinding

/**
 * When the deposit method's description is first inflated from [stub]: keeps the inflated view in
 * the stub's tag (where the later updates find it), shows [data]'s text in it and keeps it laid
 * out under [fields] while they are attached.
 */
class DescriptionInflateListener(
    private val stub: ViewStub,
    private val data: Optional<CharSequence>,
    private val fields: FrameLayout,
    private val fragment: DepositPerformDarkFragment,
) : ViewStub.OnInflateListener {
    override fun onInflate(inflatedStub: ViewStub?, inflated: View) {
        stub.setTag(R.id.description_f01, inflated)
        val description = DepositDescriptionBinding.bind(inflated)
        description.descriptionText.text = data.get()
        val layoutListener = DescriptionLayoutListener(fragment, description)
        fields.addOnLayoutChangeListener(layoutListener)
        fields.addOnAttachStateChangeListener(RemoveLayoutListenerOnDetach(fields, layoutListener))
    }
}
