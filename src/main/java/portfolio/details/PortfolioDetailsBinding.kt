/*
 * Inflates the common portfolio details layout, resolves each required child by id into a
 * FragmentCommonPortfolioDetailsBinding, and exposes the containers, chart, scroll view and keypad
 * through the IPortfolioDetailsBinder properties. The setters then drive the tpsl section: its
 * title and icon, a shared click listener, and the apply button's visibility, enabled state and
 * progress indicator. All lookups happen in init, so a layout missing any id fails on construction
 * rather than on first use.
 */
package portfolio.details

import portfoliomodels.ResultModel2
import portfoliomodels.TextStateUpdate

import viewkit.applyState
import viewkit.setVisible

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import com.quavenor.R
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.details.binder.IPortfolioDetailsBinder
import com.quavenor.widget.gl.GLChartView
import com.squareup.picasso.Picasso

import databinding.FragmentCommonPortfolioDetailsBinding
import databinding.InfoDividerBinding
import databinding.TpslConfig

class PortfolioDetailsBinding(inflater: LayoutInflater, container: ViewGroup?) : IPortfolioDetailsBinder {
    /**
     * Holds every resolved view, including the tpsl section and apply button views that are not
     * exposed as properties.
     */
    private val binding: FragmentCommonPortfolioDetailsBinding
    override val root: View
    override val detailsContent: ViewGroup
    override val headerContainer: FrameLayout
    override val infoContainer: FrameLayout
    override val sellContainer: FrameLayout
    override val glChart: GLChartView
    override val detailsScroll: NestedScrollView
    override val keypad: FrameLayout

    init {
        // Inflated without attaching to the container, so the caller decides when the root is
        // added.
        val rootView = inflater.inflate(R.layout.fragment_common_portfolio_details, container, false)

        // Required child lookup; a missing view fails with its resource name
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val applyButtonBackground: FrameLayout = requireView(R.id.applyButtonBackground)
        val detailsContent: LinearLayout = requireView(R.id.detailsContent)
        val detailsScroll: NestedScrollView = requireView(R.id.detailsScroll)
        val glChart: GLChartView = requireView(R.id.gl_chart)
        val headerContainer: FrameLayout = requireView(R.id.headerContainer)
        val infoContainer: FrameLayout = requireView(R.id.infoContainer)
        val infoDivider: View = requireView(R.id.infoDivider)
        InfoDividerBinding.bind(infoDivider)
        val keypad: FrameLayout = requireView(R.id.keypad)
        val sellContainer: FrameLayout = requireView(R.id.sellContainer)
        val tpsl: View = requireView(R.id.tpsl)
        val tpslConfig: TpslConfig = TpslConfig.bind(tpsl)
        val tpslApplyButton: FrameLayout = requireView(R.id.tpslApplyButton)
        val tpslApplyButtonProgress: ContentLoadingProgressBar = requireView(R.id.tpslApplyButtonProgress)
        val tpslApplyButtonText: TextView = requireView(R.id.tpslApplyButtonText)
        val tpslViewSeparator: View = requireView(R.id.tpslViewSeparator)
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        binding = FragmentCommonPortfolioDetailsBinding(
            rootView as FrameLayout,
            applyButtonBackground,
            detailsContent,
            detailsScroll,
            glChart,
            headerContainer,
            infoContainer,
            keypad,
            sellContainer,
            tpslConfig,
            tpslApplyButton,
            tpslApplyButtonProgress,
            tpslApplyButtonText,
            tpslViewSeparator
        )
        // The interface properties reuse the same view instances stored in the binding, so changes
        // made through either path reach the same view.
        root = rootView
        this.detailsContent = detailsContent
        this.headerContainer = headerContainer
        this.infoContainer = infoContainer
        this.sellContainer = sellContainer
        this.glChart = glChart
        this.detailsScroll = detailsScroll
        this.keypad = keypad
    }

    override fun setData(data: TextStateUpdate) {
    }

    override fun setTitle(titleData: ResultModel2) {
        // An empty URL clears the icon so an earlier image is not left showing. Picasso loads a
        // non-empty URL asynchronously, with no callback.
        if (titleData.iconUrl.isNotEmpty()) {
            Picasso.get().load(titleData.iconUrl).into(binding.tpsl.icon, null)
        } else {
            binding.tpsl.icon.setImageDrawable(null)
        }
        binding.tpsl.title.text = titleData.title
        binding.tpsl.subtitle.text = titleData.subtitle
    }

    override fun setListener(listener: PortfolioDetailsFragment.DetailsClickListener) {
        // One listener serves both the action button and the apply button, so it must tell them
        // apart by the clicked view.
        binding.tpsl.actionButton.setOnClickListener(listener)
        binding.tpslApplyButton.setOnClickListener(listener)
    }

    override fun setApplyButtonVisible(visible: Boolean) {
        // Resets the background's state before either showing it with VISIBLE or removing it from
        // the layout with GONE.
        binding.applyButtonBackground.applyState(false)
        binding.applyButtonBackground.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setApplyButtonEnabled(enabled: Boolean) {
        binding.tpslApplyButton.isEnabled = enabled
    }

    /**
     * A true flag shows progress: it disables the button, hides its text and shows the progress
     * bar. A false flag enables the button and shows the text instead.
     */
    override fun setTpslApplyState(error: Boolean) {
        binding.applyButtonBackground.applyState(false)
        binding.tpslApplyButton.isEnabled = !error
        binding.tpslApplyButtonText.setVisible(!error)
        binding.tpslApplyButtonProgress.setVisible(error)
    }
}
