/*
 * View binding for a GL chart layout with a FrameLayout root. It holds the chart view, the header,
 * toolbar and footer sub-bindings, and an inner ConstraintLayout. The constructor also receives
 * two ViewStubs and a TextView but keeps no reference to them, so callers cannot reach those views
 * through this binding.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavenor.widget.gl.GLChartView;

public final class GlChartLayoutBinding implements ViewBinding {
    @NonNull
    public final GLChartView chartView;
    @NonNull
    public final LabelLayoutBinding header;
    @NonNull
    public final ButtonsPanelBinding toolbar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ResultPanelBinding footer;
    @NonNull
    public final FrameLayout rootFrame;

    public GlChartLayoutBinding(@NonNull FrameLayout rootFrame,
                                @NonNull LabelLayoutBinding header,
                                @NonNull ConstraintLayout container,
                                @NonNull ViewStub viewStub,
                                @NonNull GLChartView chartView,
                                @NonNull ViewStub viewStub2,
                                @NonNull ButtonsPanelBinding toolbar,
                                @NonNull TextView textView,
                                @NonNull ResultPanelBinding footer) {
        this.rootFrame = rootFrame;
        this.header = header;
        this.container = container;
        this.chartView = chartView;
        this.toolbar = toolbar;
        this.footer = footer;
    }


    /**
     * Returns the outer FrameLayout, the view a caller adds to its own hierarchy.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
