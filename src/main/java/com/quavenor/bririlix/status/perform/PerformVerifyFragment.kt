package com.quavenor.bririlix.status.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.cardimage.CardImageResult
import app.cardverification.CardSideDependencies
import app.cardverification.CardSideVerificationBinder
import app.cardverification.CardSideViewModelFactory
import app.cardverification.databinding.CardSideBinding
import cardverify.CardVerifyAnalytics
import cardverify.PerformVerifyResourcesProvider
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.bririlix.status.VerifyHintBottomSheetFragment
import com.quavenor.bririlix.status.model.CardSide
import com.quavenor.core.rx.DefaultDisposableStateHost
import dagger.internal.InstanceFactory
import javax.inject.Provider
import uistate.UIController

/** The screen where the sides of a card are verified; each side's views are bound by a CardSideVerificationBinder. */
class PerformVerifyFragment : Fragment() {

    /** One binder per side, made at creation because they register their recognition launchers. */
    private lateinit var binders: Map<CardSide, CardSideVerificationBinder>

    /** The side models, kept across view re-creation. */
    val models = HashMap<CardSide, CardSideVerificationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binders = CardSide.values().associateWith { CardSideVerificationBinder(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val card = (requireParentFragment() as CardsNavigatorFragment).card ?: return
        // The analytics and the session's UI controller send and hold nothing here.
        val factory = CardSideViewModelFactory(CardSideDependencies(
            Provider<CardVerifyAnalytics> { object : CardVerifyAnalytics {} },
            PerformVerifyResourcesProvider(view.context),
            Provider { DefaultDisposableStateHost() },
            InstanceFactory.create<UIController>(object : UIController {})
        ))
        for ((side, binder) in binders) {
            val binding = CardSideBinding.inflate(layoutInflater, view as ViewGroup, true)
            val model = models.getOrPut(side) { factory.create(side, card) }
            binder.bind(binding, model)
            // A request is shown once: it is cleared so that a new view doesn't open it again.
            model.holder.liveData.observe(viewLifecycleOwner, Observer { if (it != null) { showHint(it); model.holder.liveData.value = null } })
        }
        // The hint's make-photo result goes to the side whose hint was opened last.
        childFragmentManager.setFragmentResultListener(VerifyHintBottomSheetFragment.RESULT_MAKE_PHOTO, viewLifecycleOwner) { _, result ->
            hintAction?.invoke(result)
        }
    }

    /** What the open hint's make-photo button runs. */
    private var hintAction: ((Any?) -> Any?)? = null

    /** Opens the hint sheet that a side's hint click asked for. */
    private fun showHint(request: CardImageResult) {
        hintAction = request.onAction
        VerifyHintBottomSheetFragment.newInstance(request.titleRes, request.imageRes).show(childFragmentManager, HINT_TAG)
    }

    companion object {
        const val HINT_TAG = "VerifyHintBottomSheetFragment"
    }
}
