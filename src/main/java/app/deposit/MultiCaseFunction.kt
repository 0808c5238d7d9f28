/*
 * Runs one of five single-argument bodies picked by caseIndex, taking extra inputs from first and
 * second: loading earlier calendar events, merging asset state, building KYC warnings, toggling
 * the pips info icon, or showing a restriction. Branches cast their inputs and return either a
 * value or Unit.
 */
package app.deposit

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.AssetCategoryMapper
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.withdraw.response.UvRestrictionId
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.tpsl.MarginTpslViewInMoney
import com.quavenor.withdraw.verify.VerificationWarningType
import panel.PanelBinding
import restrictions.RestrictionRouter
import views.LayoutHelper
import views.ViewHelperKt
import warnings.WarningFactory

/** Single-argument lambda whose body is chosen by [caseIndex]. */
class MultiCaseFunction(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (first as EarningsCalendarViewModel).loadEvents(
            second as Int?,
            LoadingDirection.UP,
            p1 as Int,
        )
        1 -> {
            val update = p1 as AssetModelImpl.State
            val current = first as AssetModelImpl.State
            val mapping = second as Map<*, *>
            // An update with no categories, no assets and no selection counts as empty, so the
            // current state is kept. In both cases the categories come from mapping
            // current.categories, falling back to them when the mapper returns null.
            if (update.categories.isEmpty() && update.assets.isEmpty() && update.selection == null) {
                current.copy(AssetCategoryMapper.update(current.categories, mapping) ?: current.categories)
            } else {
                update.copy(AssetCategoryMapper.update(current.categories, mapping) ?: current.categories)
            }
        }
        2 -> {
            val typeRestrictionIds = p1 as List<KycRestriction>
            val methods = first as ArrayList<CommonBaseWithdrawMethod>
            // Methods whose restrictions are null are skipped, and the ids of all the others are
            // flattened into one list.
            val restrictions = methods.mapNotNull { m -> m.restrictions?.map { r -> r.restrictionId } }.flatten()
            val common = WarningFactory.create(VerificationWarningType.KYC_WARNING, restrictions, typeRestrictionIds, false)
            val additional = second as List<UvRestrictionId>?
            val warnings = WarningFactory.create(VerificationWarningType.KYC_WARNING, additional?.map { it.restrictionId } ?: emptyList(), typeRestrictionIds, true)
            warnings + common
        }
        3 -> {
            val visible = p1 as Boolean
            val binding = first as PanelBinding
            val root: ConstraintLayout = binding.root
            // Transitions on the root are enabled before the icon's visibility changes; when
            // visible, the icon is still hidden if the view reports hidesPipsInfo.
            LayoutHelper.enableTransitions(root, true)
            val pipsInfo: ImageView = binding.pipsInfo
            if (visible) {
                ViewHelperKt.setVisible(pipsInfo, !(second as MarginTpslViewInMoney).hidesPipsInfo())
            } else {
                ViewHelperKt.hide(pipsInfo)
            }
            Unit
        }
        else -> {
            val fragment = p1 as IQFragment
            (first as RestrictionRouter).listener.show(fragment, second as KycRestriction)
            Unit
        }
    }
}
