/*
 * Shows a bottom sheet with a position's swap history and, for marginal instruments, a summary of
 * the position itself. The position comes in as a parcelled PositionModel in the fragment
 * arguments, written by the companion's navEntry. onCreateContentView builds the binding, fetches
 * two view models scoped to this fragment, and binds their LiveData to views through observers
 * tied to viewLifecycleOwner. Those observers stop when the view is destroyed. Closing or going
 * back first tries to hide a nested swap schedule dialog held in the child fragment manager.
 */
package com.quavenor.portfolio.swap.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.functions5.LabelTextFunction
import app.functions5.QualifierOrSwapAction
import app.functions5.TemplateNavigationFunction
import app.functions5.TextSetterFunction
import app.functions5.TextViewFunction
import app.functions5.ThumbnailFunction
import app.functions5.UploadStatusFunction
import clicks.ClickAction
import com.quavenor.zenmerio.templates.AdapterListSetter
import com.quavenor.zenmerio.templates.BindingStateObserver
import com.quavenor.zenmerio.templates.BindingTextObserver
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.MaxSizeFrameLayout
import com.quavenor.core.util.AnalyticsLifecycleObserver
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.portfolio.position.Position
import com.quavenor.swap.ISwapHistoryModule
import com.quavenor.swap.schedule.SwapScheduleDialog
import databinding.ItemBinding
import listeners.BindingItemListener
import sheets.BaseBottomSheet
import swaphistory.SwapHistoryAdapter
import swaphistory.SwapPeriodBinder
import swaphistory.TotalSwapBinder
import app.lambda.DecimalConstants
import app.lambda.FragmentUtils
import app.lambda.ViewTextUtils
import app.lambda.ViewUtils

class SwapHistoryBottomSheet : BaseBottomSheet(null) {

    /**
     * Re-read from the arguments on every access. It throws when the sheet was opened without a
     * PositionModel.
     */
    val positionModel: PositionModel
        get() = FragmentUtils.requireArgs(this).getParcelable<PositionModel>(ARG_POSITION_MODEL)
            ?: throw IllegalArgumentException("Position required")

    override fun onCreateContentView(container: MaxSizeFrameLayout): View {
        val binding = ItemBinding.inflate(LayoutInflater.from(container.context), container)

        // Both view models live in this fragment's ViewModelStore. The positionModel passed here
        // only matters when an instance is first created, and later calls, for example after the
        // view is recreated, return the stored instance.
        val swapHistoryViewModel = SwapHistoryViewModel.get(this, positionModel)
        val swapPositionViewModel = SwapHistoryPositionViewModel.get(this, positionModel)

        val swapHistoryAdapter = SwapHistoryAdapter()
        binding.swapList.adapter = swapHistoryAdapter
        swapHistoryViewModel.items.observe(
            viewLifecycleOwner,
            IQFragment.FunctionObserver(AdapterListSetter(swapHistoryAdapter, 1))
        )

        swapHistoryViewModel.loadingState.observe(
            viewLifecycleOwner,
            IQFragment.FunctionObserver(BindingStateObserver(binding, 2))
        )

        swapHistoryViewModel.contentState.observe(
            viewLifecycleOwner,
            IQFragment.FunctionObserver(BindingItemListener(binding, 1))
        )

        swapHistoryViewModel.totalSwapAmount.observe(
            viewLifecycleOwner,
            IQFragment.FunctionObserver(TotalSwapBinder(binding))
        )

        swapHistoryViewModel.totalSwapText.observe(
            viewLifecycleOwner, IQFragment.FunctionObserver(
                TextSetterFunction(binding, 1)
            )
        )
        swapHistoryViewModel.swapPeriod.observe(
            viewLifecycleOwner, IQFragment.FunctionObserver(
                SwapPeriodBinder(binding)
            )
        )

        // isEnabled is a constant true in the view model, so the button is currently always shown.
        binding.swapScheduleInfoBtn.visibility = if (swapPositionViewModel.isEnabled) View.VISIBLE else View.GONE
        binding.swapScheduleInfoBtn.setOnClickListener(ClickAction(swapPositionViewModel, 1))

        // The view model posts functions here, and QualifierOrSwapAction receives them with this
        // fragment and the binding.
        swapPositionViewModel.dialogLauncher.observe(
            viewLifecycleOwner,
            IQFragment.FunctionObserver(QualifierOrSwapAction(1, this, binding))
        )

        //position info
        when (swapPositionViewModel.isMarginal) {
            // These asset and price fields are bound only for marginal instruments. For other
            // types the views keep whatever the layout gives them.
            true -> {
                swapPositionViewModel.assetSymbol.observe(viewLifecycleOwner, IQFragment.FunctionObserver(UploadStatusFunction(binding, 3)))
                swapPositionViewModel.assetName.observe(viewLifecycleOwner, IQFragment.FunctionObserver(ThumbnailFunction(binding, 2)))
                swapPositionViewModel.assetSymbol.observe(viewLifecycleOwner, IQFragment.FunctionObserver(TextViewFunction(binding, 2)))
                swapPositionViewModel.assetDescription.observe(viewLifecycleOwner, IQFragment.FunctionObserver(LabelTextFunction(binding, 1)))
                swapPositionViewModel.priceText.observe(viewLifecycleOwner, IQFragment.FunctionObserver(TemplateNavigationFunction(binding, 2)))
                swapPositionViewModel.swapText.observe(viewLifecycleOwner, IQFragment.FunctionObserver(BindingTextObserver(binding, 1)))

                // One of two fixed ids goes to setDrawableStart on the quantity view, chosen by
                // the position's overnight flag. The flag is fixed when the view model is built.
                ViewTextUtils.setDrawableStart(
                    binding.assetQuantity,
                    when (swapPositionViewModel.isOvernight) {
                        true -> 2131231505
                        false -> 2131231849
                    }
                )
            }
            false -> {}
        }
        binding.positionId.text = positionModel.externalId.toString()
        // If the description is absent, the view is hidden rather than left with empty text.
        ViewUtils.setTextOrGone(binding.description, swapHistoryViewModel.description)

        val params = AnalyticsParams.create()
        AnalyticsParams.put(params, "deal_id", swapHistoryViewModel.dealId)
        // The screen-open event carries the deal id. The lifecycle observer ties reporting it to
        // this sheet's lifecycle.
        val event = CoreServices.analytics().screenOpened("portfolio_open-swap-info", params)
        addLifecycleObserver(AnalyticsLifecycleObserver(event))

        return binding.root
    }

    /**
     * The schedule dialog is hidden before the back stack is popped, so it does not outlive the
     * sheet that owns it.
     */
    override fun onCloseClicked() {
        SwapScheduleDialog.hide(FragmentUtils.childManager(this))
        FragmentUtils.parentManager(this).popBackStack()
    }

    /**
     * Because of short-circuiting, a back press that hides the schedule dialog is consumed there.
     * Only when nothing was hidden does the base class handle it.
     */
    override fun onBackPressed(): Boolean =
        SwapScheduleDialog.hide(FragmentUtils.childManager(this)) || super.onBackPressed()

    override fun getContentGravity(): Int = 0

    companion object : ISwapHistoryModule {
        private const val ARG_POSITION_MODEL = "arg.positionModel"

        /**
         * Copies the fields the sheet needs from the live Position into a parcelable PositionModel
         * snapshot. The sheet later shows those values as they were at navigation time. The class
         * name serves as the navigation tag.
         */
        override fun navEntry(position: Position): NavigatorEntry {
            val tag = DecimalConstants.nameOf(SwapHistoryBottomSheet::class)
            return NavigatorEntry.from(
                SwapHistoryBottomSheet::class.java,
                Bundle().apply {
                    putParcelable(ARG_POSITION_MODEL,
                        PositionModel(
                            position.id,
                            position.externalId(),
                            position.assetId,
                            position.instrumentType,
                            position.leverage(),
                            position.openPrice(),
                            position.openTime(),
                            position.count,
                            position.isOvernight()
                        )
                    )
                },
                tag
            )
        }
    }
}
