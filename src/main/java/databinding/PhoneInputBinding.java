/*
 * Binds the LinearLayout root of fragment_phone_input to its toolbar, confirmation text, both
 * phone entry views, warning row and the included buttons layout. inflate expands the layout and
 * passes it to bind. bind finds each child by id in a fixed order, and for the buttons it hands
 * the found view on to PhoneInputButtonsBinding.bind, so the included layout's own children are
 * typed as well. An instance exists only when every lookup, nested ones included, has succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.quavenor.R;
import com.quavenor.core.ui.widget.IQTextInputEditText;
import com.quavenor.core.ui.widget.TitleBar;
import com.quavenor.widget.phone.PhoneField;

/**
 * View binding of fragment_phone_input.xml: the phone typed whole ({@link #phoneEdit}) or as
 * country code and number ({@link #phoneWithCode}), the warning, and the continue button.
 */
public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding rather than a view; its root is the child with id buttons.
     */
    @NonNull
    public final PhoneInputButtonsBinding buttons;

    @NonNull
    public final TextView confimationText;

    @NonNull
    public final TitleBar phoneConfirmationToolbar;

    @NonNull
    public final IQTextInputEditText phoneEdit;

    @NonNull
    public final TextInputLayout phoneInput;

    @NonNull
    public final PhoneField phoneWithCode;

    @NonNull
    public final LinearLayout warning;

    @NonNull
    public final TextView warningText;

    public PhoneInputBinding(@NonNull LinearLayout rootView, @NonNull PhoneInputButtonsBinding buttons,
            @NonNull TextView confimationText, @NonNull TitleBar phoneConfirmationToolbar,
            @NonNull IQTextInputEditText phoneEdit, @NonNull TextInputLayout phoneInput,
            @NonNull PhoneField phoneWithCode, @NonNull LinearLayout warning, @NonNull TextView warningText) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.confimationText = confimationText;
        this.phoneConfirmationToolbar = phoneConfirmationToolbar;
        this.phoneEdit = phoneEdit;
        this.phoneInput = phoneInput;
        this.phoneWithCode = phoneWithCode;
        this.warning = warning;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The ids here are snake_case resource names while the fields are camelCase; a break
        // leaves id on the first missing child in lookup order.
        found: {
            id = R.id.buttons;
            View buttons = ViewBindings.findChildViewById(view, id);
            if (buttons == null) {
                break found;
            }
            // Runs before the remaining lookups, so a child missing inside the buttons layout
            // throws from PhoneInputButtonsBinding.bind and names that inner id, even if
            // confimation_text is missing too.
            PhoneInputButtonsBinding buttonsBinding = PhoneInputButtonsBinding.bind(buttons);
            id = R.id.confimation_text;
            TextView confimationText = ViewBindings.findChildViewById(view, id);
            if (confimationText == null) {
                break found;
            }
            id = R.id.phone_confirmation_toolbar;
            TitleBar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break found;
            }
            id = R.id.phone_edit;
            IQTextInputEditText phoneEdit = ViewBindings.findChildViewById(view, id);
            if (phoneEdit == null) {
                break found;
            }
            id = R.id.phone_input;
            TextInputLayout phoneInput = ViewBindings.findChildViewById(view, id);
            if (phoneInput == null) {
                break found;
            }
            id = R.id.phone_with_code;
            PhoneField phoneWithCode = ViewBindings.findChildViewById(view, id);
            if (phoneWithCode == null) {
                break found;
            }
            id = R.id.warning;
            LinearLayout warning = ViewBindings.findChildViewById(view, id);
            if (warning == null) {
                break found;
            }
            id = R.id.warning_text;
            TextView warningText = ViewBindings.findChildViewById(view, id);
            if (warningText == null) {
                break found;
            }
            // The root cast happens only after all eight lookups; a root that is not a
            // LinearLayout then throws ClassCastException.
            return new PhoneInputBinding((LinearLayout) view, buttonsBinding, confimationText, toolbar,
                    phoneEdit, phoneInput, phoneWithCode, warning, warningText);
        }
        // Covers only the outer lookups; a failure inside the nested bind has already thrown its
        // own exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
