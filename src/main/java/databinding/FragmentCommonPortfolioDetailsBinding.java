/*
 * Holds the root FrameLayout of fragment_common_portfolio_details and thirteen other references.
 * Among them are a GL chart, a nested scroll view, several containers, the parts of the tpsl apply
 * button and a TpslConfig. Unlike the sibling bindings, it has no inflate or bind factory. The
 * constructor only stores the references it is given, and getRoot hands the root back.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.quavenor.widget.gl.GLChartView;

/**
 * View binding of fragment_common_portfolio_details.xml: its root and the child views that its
 * users read. Its user looks the children up itself and passes them in.
 */
public final class FragmentCommonPortfolioDetailsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout applyButtonBackground;

    @NonNull
    public final LinearLayout detailsContent;

    @NonNull
    public final NestedScrollView detailsScroll;

    @NonNull
    public final GLChartView glChart;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final FrameLayout infoContainer;

    @NonNull
    public final FrameLayout keypad;

    @NonNull
    public final FrameLayout sellContainer;

    /**
     * Unlike the other fields, this is declared as a TpslConfig rather than a View, and it is
     * stored as passed in.
     */
    @NonNull
    public final TpslConfig tpsl;

    @NonNull
    public final FrameLayout tpslApplyButton;

    /**
     * ContentLoadingProgressBar is the androidx progress bar with delayed show and hide, here one
     * of the three parts of the apply button.
     */
    @NonNull
    public final ContentLoadingProgressBar tpslApplyButtonProgress;

    @NonNull
    public final TextView tpslApplyButtonText;

    @NonNull
    public final View tpslViewSeparator;

    public FragmentCommonPortfolioDetailsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout applyButtonBackground,
            @NonNull LinearLayout detailsContent, @NonNull NestedScrollView detailsScroll, @NonNull GLChartView glChart,
            @NonNull FrameLayout headerContainer, @NonNull FrameLayout infoContainer, @NonNull FrameLayout keypad,
            @NonNull FrameLayout sellContainer, @NonNull TpslConfig tpsl, @NonNull FrameLayout tpslApplyButton,
            @NonNull ContentLoadingProgressBar tpslApplyButtonProgress, @NonNull TextView tpslApplyButtonText,
            @NonNull View tpslViewSeparator) {
        this.rootView = rootView;
        this.applyButtonBackground = applyButtonBackground;
        this.detailsContent = detailsContent;
        this.detailsScroll = detailsScroll;
        this.glChart = glChart;
        this.headerContainer = headerContainer;
        this.infoContainer = infoContainer;
        this.keypad = keypad;
        this.sellContainer = sellContainer;
        this.tpsl = tpsl;
        this.tpslApplyButton = tpslApplyButton;
        this.tpslApplyButtonProgress = tpslApplyButtonProgress;
        this.tpslApplyButtonText = tpslApplyButtonText;
        this.tpslViewSeparator = tpslViewSeparator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root FrameLayout passed to the constructor, as the ViewBinding contract
        // requires.
        return rootView;
    }
}
