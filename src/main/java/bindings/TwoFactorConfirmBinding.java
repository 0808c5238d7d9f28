/*
 * Wraps the two-factor confirmation layout: a LinearLayout root and its code input. inflate builds
 * it from R.layout.two_factor_confirm and passes it to bind. bind finds the EditText by id inside
 * the root or throws, naming that id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of two_factor_confirm.xml: the two-step confirmation screen and its code input.
 */
public final class TwoFactorConfirmBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The field the confirmation code is typed (or filled) into. */
    @NonNull
    public final EditText codeInput;

    public TwoFactorConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput) {
        this.rootView = rootView;
        this.codeInput = codeInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoFactorConfirmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.two_factor_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoFactorConfirmBinding bind(@NonNull View view) {
        // Only one child is required, so a plain null check replaces the labeled block the other
        // bindings use.
        int id = R.id.codeInput;
        EditText codeInput = ViewBindings.findChildViewById(view, id);
        if (codeInput == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the input was found; a root of another type throws
        // ClassCastException.
        return new TwoFactorConfirmBinding((LinearLayout) view, codeInput);
    }
}
