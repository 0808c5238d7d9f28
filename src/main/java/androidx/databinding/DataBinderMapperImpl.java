package androidx.databinding;

import android.view.View;

import com.quavenor.R;

import bindings.CfdPositionBinding;
import bindings.CandleMapper;
import bindings.CfdSummaryBinding;
import bindings.FilterPopupBinding;
import databinding.MarginAssetUnavailableBinding;

/**
 * The app's data-binding mapper: makes the binding of each data-bound layout from its inflated
 * root view, or null for a layout without one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.item_cfd_position || layoutId == R.layout.cfd_position) {
            return CfdPositionBinding.bind(view);
        }
        if (layoutId == R.layout.item_cfd_summary || layoutId == R.layout.cfd_summary) {
            return CfdSummaryBinding.bind(view);
        }
        if (layoutId == R.layout.frgmt_selector_menu) {
            return CandleMapper.bind(view);
        }
        if (layoutId == R.layout.filter_popup) {
            return FilterPopupBinding.bind(view);
        }
        if (layoutId == R.layout.margin_asset_unavailable) {
            return MarginAssetUnavailableBinding.bind(view);
        }
        return null;
    }
}
