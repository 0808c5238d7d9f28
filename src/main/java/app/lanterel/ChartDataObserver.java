/*
 * Pushes each new ChartData value into the right panel's chart view and its container through
 * PanelUtils.bindData.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

import app.chart.ChartData;
import app.databinding.RightPanelLayout;
import app.panel.PanelUtils;

public final class ChartDataObserver implements Observer {

    public final BinaryRightPanelFragment fragment;

    public ChartDataObserver(BinaryRightPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {

        ChartData data = (ChartData) t;
        // The binding is read when the change fires, so it must be non-null whenever this observer
        // runs or a NullPointerException follows.
        RightPanelLayout panel = fragment.binding.panel;
        PanelUtils.bindData(data, panel.chartView, panel.chartContainer);
    }
}
