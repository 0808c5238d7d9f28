/*
 * Runs one of two reactive callbacks chosen by kind, and casts target and source to the types that
 * callback needs. For kind 0, a Boolean toggles a ViewStub holding the bonus badge. The stub is
 * inflated on its first show, and its binding is read from the stub tag that
 * ViewStubInflateListener sets. The badge root then gets a press effect and a kind 0
 * ClickActionListener bound to the view model. For other kinds, an AmountLimitError is merged with
 * the source's current helper text into AmountLimitData.
 */
package app.ui.bindings

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.lambda.ViewStubUtils
import bonusbinding.LanteRelBonusBinding
import com.quavenor.R
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel
import deposit.warning.AmountLimitData
import deposit.warning.AmountLimitError

// kind 0 shows or hides the bonus stub, any other kind publishes the amount limit state
class BindingFunction constructor(
    val kind: Int,
    val target: Any?,
    val source: Any?
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // A null value leaves the stub's visibility unchanged.
                if (p1 != null) {
                    val visible = p1 as Boolean
                    val wrapperStub = target as ViewStub
                    val visibility = if (visible) {
                        if (!ViewStubUtils.isInflated(wrapperStub)) {
                            // The listener must be set before inflate(), because it stores the
                            // binding in the tag that the getTag call below reads. Inflating only
                            // once avoids calling inflate() on a stub that is no longer in the
                            // layout.
                            wrapperStub.setOnInflateListener(ViewStubInflateListener(wrapperStub))
                            wrapperStub.inflate()
                        }
                        val ggview = wrapperStub.getTag(R.id.viewBinding) as LanteRelBonusBinding

                        ggview.root.apply {
                            ViewAnimations.applyPressEffect(this, 0.5f, null)
                            setOnClickListener(ClickActionListener(source as AldaFenLanteRelViewModel, 0))
                        }

                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    wrapperStub.visibility = visibility
                }
            }
            else -> {
                val remainingLimit = (source as LiveData<AmountLimitHelperText>).value
                val remainingError = p1 as AmountLimitError?
                val remainingText = remainingLimit?.text
                // The colour is GRAY_30 when the source holds helper text and GRAY_100 when it
                // holds none. A null p1 gives a null error text.
                val remainingTextColor =
                    if (remainingLimit != null) R.color.GRAY_30 else R.color.GRAY_100
                (target as MediatorLiveData<AmountLimitData>).value =
                    AmountLimitData(remainingError?.text, remainingText, remainingTextColor)
            }
        }
        // Every kind returns Unit to satisfy the Any result of the function type.
        return Unit
    }
}
