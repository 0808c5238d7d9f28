/*
 * Binds the margin_tpsl_panel layout: five plain children (the order id, plus create time and
 * leverage with their containers) and four included sub-layouts, each turned into its own binding.
 * bind walks the ids in a fixed order. A missing plain child or include root breaks to a single
 * throw that names that id. An include that is found but incomplete fails inside its own binding's
 * bind instead. Both inflate overloads end in bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bindings.TpslBinding;
import com.quavenor.R;

/**
 * View binding of margin_tpsl_panel.xml (the margin tpsl panel of the portfolio details screen: the order's details, its take profit and stop loss, its pending price and quantity and its tpsl info block): its root and the child views that its users read.
 */
public final class SaveCallback implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final LinearLayout createTimeContainer;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final LinearLayout leverageContainer;

    @NonNull
    public final TextView leverage;

    /**
     * Nested binding over the view with id tpsl; its children are reached through this object, not
     * through the panel's own fields.
     */
    @NonNull
    public final TpslBinding tpsl;

    /**
     * Nested binding built by AssetChartRequest.bind from the view with id marginPendingData.
     */
    @NonNull
    public final AssetChartRequest marginPendingData;

    @NonNull
    public final MarginPendingInfoBinding marginPendingInfo;

    @NonNull
    public final TpslInfoBinding tpslInfo;

    public SaveCallback(@NonNull LinearLayout rootView, @NonNull TextView orderId, @NonNull LinearLayout createTimeContainer, @NonNull TextView createTime, @NonNull LinearLayout leverageContainer, @NonNull TextView leverage, @NonNull TpslBinding tpsl, @NonNull AssetChartRequest marginPendingData, @NonNull MarginPendingInfoBinding marginPendingInfo, @NonNull TpslInfoBinding tpslInfo) {
        this.rootView = rootView;
        this.orderId = orderId;
        this.createTimeContainer = createTimeContainer;
        this.createTime = createTime;
        this.leverageContainer = leverageContainer;
        this.leverage = leverage;
        this.tpsl = tpsl;
        this.marginPendingData = marginPendingData;
        this.marginPendingInfo = marginPendingInfo;
        this.tpslInfo = tpslInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveCallback inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveCallback inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the panel root for bind. With
        // attachToParent true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.margin_tpsl_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveCallback bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.orderId;
            TextView orderId = ViewBindings.findChildViewById(view, id);
            if (orderId == null) {
                break found;
            }
            id = R.id.createTimeContainer;
            LinearLayout createTimeContainer = ViewBindings.findChildViewById(view, id);
            if (createTimeContainer == null) {
                break found;
            }
            id = R.id.createTime;
            TextView createTime = ViewBindings.findChildViewById(view, id);
            if (createTime == null) {
                break found;
            }
            id = R.id.leverageContainer;
            LinearLayout leverageContainer = ViewBindings.findChildViewById(view, id);
            if (leverageContainer == null) {
                break found;
            }
            id = R.id.leverage;
            TextView leverage = ViewBindings.findChildViewById(view, id);
            if (leverage == null) {
                break found;
            }
            id = R.id.tpsl;
            // The include's root is fetched as a plain View, because only the nested binding needs
            // to know its type.
            View tpslView = ViewBindings.findChildViewById(view, id);
            if (tpslView == null) {
                break found;
            }
            // If TpslBinding.bind throws, its own exception propagates from here and the throw at
            // the end of this method is not reached.
            TpslBinding tpsl = TpslBinding.bind(tpslView);
            id = R.id.marginPendingData;
            View marginPendingDataView = ViewBindings.findChildViewById(view, id);
            if (marginPendingDataView == null) {
                break found;
            }
            AssetChartRequest marginPendingData = AssetChartRequest.bind(marginPendingDataView);
            id = R.id.marginPendingInfo;
            View marginPendingInfoView = ViewBindings.findChildViewById(view, id);
            if (marginPendingInfoView == null) {
                break found;
            }
            // MarginPendingInfoBinding.bind throws its own NullPointerException, naming info_icon
            // or quantity_info_icon, when the include lacks either icon.
            MarginPendingInfoBinding marginPendingInfo = MarginPendingInfoBinding.bind(marginPendingInfoView);
            id = R.id.tpslInfo;
            View tpslInfoView = ViewBindings.findChildViewById(view, id);
            if (tpslInfoView == null) {
                break found;
            }
            // Likewise, TpslInfoBinding.bind names titleText, subtitleText or descriptionText if
            // one of them is absent from the include.
            TpslInfoBinding tpslInfo = TpslInfoBinding.bind(tpslInfoView);
            return new SaveCallback((LinearLayout) view, orderId, createTimeContainer, createTime, leverageContainer, leverage, tpsl, marginPendingData, marginPendingInfo, tpslInfo);
        }
        // Reached only by break, so id names the first missing direct lookup. With orderId present
        // but createTimeContainer absent, the message ends in id/createTimeContainer, whatever
        // else is missing later.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
