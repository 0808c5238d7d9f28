/*
 * Binds the LinearLayout root of share and its seventeen named children. These are a title, icon
 * and subtitle, then container and text pairs for leverage, quantity, margin (which also has a
 * label), overnight fee, custodial fee and commission, and btnCustodialInfo. The inflate overloads
 * expand the layout and hand it to bind, which looks the children up one by one in that order and
 * builds the binding only when all are found. The fields are final and set once in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of share.xml: its root and the child views that its users read.
 */
public final class ShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Typed as plain View, so the lookup in bind accepts a view of any class under this id; the
     * same holds for the other containers and for btnCustodialInfo.
     */
    @NonNull
    public final View leverageContainer;

    /**
     * Text children like this one must really be TextViews: bind assigns each lookup to a TextView
     * local, so a view of another class fails there with ClassCastException.
     */
    @NonNull
    public final TextView leverageText;

    @NonNull
    public final View quantityContainer;

    @NonNull
    public final TextView tvQuantityText;

    @NonNull
    public final View marginContainer;

    @NonNull
    public final TextView marginLabel;

    @NonNull
    public final TextView marginText;

    @NonNull
    public final View overnightFeeContainer;

    @NonNull
    public final TextView overnightFeeText;

    @NonNull
    public final View custodialFeeContainer;

    @NonNull
    public final TextView custodialFeeText;

    @NonNull
    public final View commissionContainer;

    @NonNull
    public final TextView commissionText;

    @NonNull
    public final View btnCustodialInfo;

    /**
     * Parameters run in field order, and many share a type, so two swapped arguments of the same
     * type still compile.
     */
    public ShareBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView tvSubtitle, @NonNull View leverageContainer, @NonNull TextView leverageText, @NonNull View quantityContainer, @NonNull TextView tvQuantityText, @NonNull View marginContainer, @NonNull TextView marginLabel, @NonNull TextView marginText, @NonNull View overnightFeeContainer, @NonNull TextView overnightFeeText, @NonNull View custodialFeeContainer, @NonNull TextView custodialFeeText, @NonNull View commissionContainer, @NonNull TextView commissionText, @NonNull View btnCustodialInfo) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.tvSubtitle = tvSubtitle;
        this.leverageContainer = leverageContainer;
        this.leverageText = leverageText;
        this.quantityContainer = quantityContainer;
        this.tvQuantityText = tvQuantityText;
        this.marginContainer = marginContainer;
        this.marginLabel = marginLabel;
        this.marginText = marginText;
        this.overnightFeeContainer = overnightFeeContainer;
        this.overnightFeeText = overnightFeeText;
        this.custodialFeeContainer = custodialFeeContainer;
        this.custodialFeeText = custodialFeeText;
        this.commissionContainer = commissionContainer;
        this.commissionText = commissionText;
        this.btnCustodialInfo = btnCustodialInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater makes no LayoutParams for the root, so the caller that
        // adds it later has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only shapes the root's LayoutParams;
        // addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The lookups follow field order, so the reported id is the first missing one in that
        // order. For example, if marginLabel and commissionText are both absent, the error names
        // marginLabel and the eight lookups after it never run.
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break found;
            }
            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break found;
            }
            id = R.id.leverageContainer;
            View leverageContainer = ViewBindings.findChildViewById(view, id);
            if (leverageContainer == null) {
                break found;
            }
            id = R.id.leverageText;
            TextView leverageText = ViewBindings.findChildViewById(view, id);
            if (leverageText == null) {
                break found;
            }
            id = R.id.quantityContainer;
            View quantityContainer = ViewBindings.findChildViewById(view, id);
            if (quantityContainer == null) {
                break found;
            }
            id = R.id.tvQuantityText;
            TextView tvQuantityText = ViewBindings.findChildViewById(view, id);
            if (tvQuantityText == null) {
                break found;
            }
            id = R.id.marginContainer;
            View marginContainer = ViewBindings.findChildViewById(view, id);
            if (marginContainer == null) {
                break found;
            }
            id = R.id.marginLabel;
            TextView marginLabel = ViewBindings.findChildViewById(view, id);
            if (marginLabel == null) {
                break found;
            }
            id = R.id.marginText;
            TextView marginText = ViewBindings.findChildViewById(view, id);
            if (marginText == null) {
                break found;
            }
            id = R.id.overnightFeeContainer;
            View overnightFeeContainer = ViewBindings.findChildViewById(view, id);
            if (overnightFeeContainer == null) {
                break found;
            }
            id = R.id.overnightFeeText;
            TextView overnightFeeText = ViewBindings.findChildViewById(view, id);
            if (overnightFeeText == null) {
                break found;
            }
            id = R.id.custodialFeeContainer;
            View custodialFeeContainer = ViewBindings.findChildViewById(view, id);
            if (custodialFeeContainer == null) {
                break found;
            }
            id = R.id.custodialFeeText;
            TextView custodialFeeText = ViewBindings.findChildViewById(view, id);
            if (custodialFeeText == null) {
                break found;
            }
            id = R.id.commissionContainer;
            View commissionContainer = ViewBindings.findChildViewById(view, id);
            if (commissionContainer == null) {
                break found;
            }
            id = R.id.commissionText;
            TextView commissionText = ViewBindings.findChildViewById(view, id);
            if (commissionText == null) {
                break found;
            }
            id = R.id.btnCustodialInfo;
            View btnCustodialInfo = ViewBindings.findChildViewById(view, id);
            if (btnCustodialInfo == null) {
                break found;
            }
            // Reached only after all seventeen lookups succeed; the root is cast to LinearLayout
            // only now, so a root of another class throws ClassCastException here.
            return new ShareBinding((LinearLayout) view, title, icon, tvSubtitle, leverageContainer, leverageText, quantityContainer, tvQuantityText, marginContainer, marginLabel, marginText, overnightFeeContainer, overnightFeeText, custodialFeeContainer, custodialFeeText, commissionContainer, commissionText, btnCustodialInfo);
        }
        // Only a break out of found gets here, with id still holding the missing child's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
