/*
 * Applies updates chosen by kind. These are a feature flag that shows or removes a
 * WarningDialogFragment over a TradeFragment, an image resource id for an ImageView, or an error
 * text for a TextInputLayout. Every branch ignores null values.
 */
package app.callbacks8

import android.widget.ImageView
import app.warning.WarningDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.fragment.trade.TradeFragment

class FeatureWarningCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                if (value != null) {
                    val feature = value as Feature
                    val fragment = target as TradeFragment
                    // The existing dialog is hidden in both cases, so each enable clears the
                    // previous one before adding a new one.
                    if (feature.isEnabled()) {
                        val fragmentManager = fragment.parentFragmentManager
                        WarningDialogFragment.hide(fragmentManager)
                        // commitAllowingStateLoss lets the add proceed even after the state is
                        // saved. The transaction may then be lost if that state is restored.
                        fragmentManager.beginTransaction()
                            .add(2131430324, WarningDialogFragment(), "WarningDialog")
                            .commitAllowingStateLoss()
                    } else {
                        val fragmentManager = fragment.parentFragmentManager
                        WarningDialogFragment.hide(fragmentManager)
                    }
                }
                Unit
            }
            1 -> {
                if (value != null) {
                    // Accepts any Number and narrows it to Int for setImageResource.
                    val resId = (value as Number).toInt()
                    val imageView = target as ImageView
                    imageView.setImageResource(resId)
                }
                Unit
            }
            else -> {
                if (value != null) {
                    val inputLayout = target as TextInputLayout
                    val error = value as CharSequence
                    // Null never reaches this line, so this branch can set an error but can't
                    // clear one.
                    inputLayout.error = error
                }
                Unit
            }
        }
    }
}
