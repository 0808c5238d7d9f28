/*
 * Gives typed access to the ConstraintLayout root of phone_field and its eleven named children.
 * inflate expands the layout and passes the root to bind, which gathers every child through find
 * directly as constructor arguments. The constructor is private, so bind is the only way to get an
 * instance. A missing child stops bind with a NullPointerException that names its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;
import com.quavenor.core.ui.widget.IQTextInputEditText;

/**
 * View binding of phone_field.xml: the country part (flag, code, its hint, the drop-down icon and
 * its underline) and the number part (hint, field, clear icon, underlines) of a phone field.
 */
public final class PhoneFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView countryFlagImage;
    @NonNull
    public final TextView countryCodeText;
    @NonNull
    public final TextView phoneCodeHint;
    @NonNull
    public final ImageView countryCodeDropdownIcon;
    @NonNull
    public final View phoneCodeUnderline;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView phoneNumberHint;
    @NonNull
    public final IQTextInputEditText phoneNumber;
    @NonNull
    public final ImageView endClearIcon;
    @NonNull
    public final View underline;
    @NonNull
    public final View phoneTextUnderline;

    /**
     * Private, so instances come only from bind and every field holds a view that find returned
     * non-null.
     */
    private PhoneFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView countryFlagImage,
            @NonNull TextView countryCodeText, @NonNull TextView phoneCodeHint,
            @NonNull ImageView countryCodeDropdownIcon, @NonNull View phoneCodeUnderline,
            @NonNull View separator, @NonNull TextView phoneNumberHint,
            @NonNull IQTextInputEditText phoneNumber, @NonNull ImageView endClearIcon,
            @NonNull View underline, @NonNull View phoneTextUnderline) {
        this.rootView = rootView;
        this.countryFlagImage = countryFlagImage;
        this.countryCodeText = countryCodeText;
        this.phoneCodeHint = phoneCodeHint;
        this.countryCodeDropdownIcon = countryCodeDropdownIcon;
        this.phoneCodeUnderline = phoneCodeUnderline;
        this.separator = separator;
        this.phoneNumberHint = phoneNumberHint;
        this.phoneNumber = phoneNumber;
        this.endClearIcon = endClearIcon;
        this.underline = underline;
        this.phoneTextUnderline = phoneTextUnderline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.phone_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneFieldBinding bind(@NonNull View view) {
        // Java evaluates arguments left to right, so the root cast runs first, and a root that is
        // not a ConstraintLayout fails with ClassCastException before any lookup. After that, the
        // first missing child in argument order is reported, countryFlagImage before
        // countryCodeText and so on.
        return new PhoneFieldBinding((ConstraintLayout) view,
                find(view, R.id.countryFlagImage), find(view, R.id.countryCodeText),
                find(view, R.id.phoneCodeHint), find(view, R.id.countryCodeDropdownIcon),
                find(view, R.id.phoneCodeUnderline), find(view, R.id.separator),
                find(view, R.id.phoneNumberHint), find(view, R.id.phoneNumber),
                find(view, R.id.endClearIcon), find(view, R.id.underline),
                find(view, R.id.phoneTextUnderline));
    }

    /**
     * T is inferred from the constructor parameter that each call fills, e.g. ImageView for
     * countryFlagImage. A view of the wrong class passes through this method and fails with
     * ClassCastException at its call in bind, not with the NullPointerException below.
     */
    private static <T extends View> T find(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
