/*
 * Callback whose caseIndex picks one of two UI updates driven by each emitted value. Case 0 takes
 * a list of proof-of-address document types and rebuilds the type list inside the
 * KycDocumentFragment owner, with one inflated, tagged, clickable row per type, then notifies the
 * fragment. Any other case reads a number as an on/off flag and passes it to a
 * DotAnimationController owner. A null input does nothing in either case.
 */
package app.functions8

import android.view.ViewGroup
import android.widget.LinearLayout
import app.lambda.ViewHelper
import app.lambda.ViewUtils
import app.layout.bindings.KycPoaTypeItemBinding
import com.quavenor.core.microservices.kyc.response.document.PoaDocumentType
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.fragment.leftpanel.DotAnimationController
import com.quavenor.kyc.R
import com.quavenor.kyc.document.KycDocumentFragment

class PoaTypesBinder(private val owner: Any, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?) {
        when (caseIndex) {
            0 -> {
                if (item != null) {
                    val poaDocumentTypes = item as List<PoaDocumentType>
                    val receiver = owner as KycDocumentFragment
                    val params: ViewGroup = receiver.binding.kycDocumentPoaTypes
                    ViewUtils.show(params)
                    // Clearing first stops repeated emissions from stacking duplicate rows; an
                    // empty list leaves the container shown but empty.
                    params.removeAllViews()
                    for (poaType in poaDocumentTypes) {
                        val viewBinding: KycPoaTypeItemBinding =
                            KycPoaTypeItemBinding.bind(ViewHelper.inflate(params, R.layout.kyc_poa_type_item, null, 6))
                        val root: LinearLayout = viewBinding.root
                        // Each row carries its PoaDocumentType as its tag.
                        root.setTag(poaType)
                        viewBinding.poaTypeName.setText(poaType.name)
                        val poaTypeContainer: LinearLayout = viewBinding.poaTypeContainer
                        poaTypeContainer.setOnClickListener(DebouncedFunction(receiver, 0))
                        ViewAnimations.applyPressAlpha(viewBinding.poaTypeContainer, 0.5f, 0.95f)
                        // The row takes its drawable state, such as pressed, from its parent.
                        root.setDuplicateParentStateEnabled(true)
                        params.addView(root)
                    }
                    // Called only after every row has been added, so the fragment sees the
                    // complete list.
                    receiver.onPoaTypesBound()
                }
                return Unit
            }
            else -> {
                if (item != null) {
                    // Any nonzero value, for example 2 or -1, means active; only 0 means inactive.
                    val active = (item as Number).toInt() != 0
                    val receiver2 = owner as DotAnimationController
                    receiver2.animate(active)
                }
                return Unit
            }
        }
    }
}
