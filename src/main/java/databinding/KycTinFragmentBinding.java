/*
 * Binds the kyc_tin_fragment layout: a LinearLayout root holding a citizenship description text
 * and a masked text input. Only the three-argument inflate exists. It inflates without attaching,
 * attaches via addView when told to, then lets bind resolve both children by id.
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
import com.quavenor.R;
import com.quavenor.core.ui.widget.edittext.MaskedEditText;

/**
 * View binding of kyc_tin_fragment.xml: its root and the child views that its users read.
 */
public final class KycTinFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView kycTinCitizenDescription;

    /**
     * Declared as MaskedEditText, so the view with the tinInput id must be that widget or a
     * subclass. findChildViewById returns it through an unchecked generic cast, so a mismatch
     * throws ClassCastException on assignment.
     */
    @NonNull
    public final MaskedEditText tinInput;

    public KycTinFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView kycTinCitizenDescription,
            @NonNull MaskedEditText tinInput) {
        this.rootView = rootView;
        this.kycTinCitizenDescription = kycTinCitizenDescription;
        this.tinInput = tinInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KycTinFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kyc_tin_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KycTinFragmentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A missing description stops the lookups at once, so the message names
        // kycTinCitizenDescription even if the input is missing too.
        found: {
            id = R.id.kycTinCitizenDescription;
            TextView kycTinCitizenDescription = ViewBindings.findChildViewById(view, id);
            if (kycTinCitizenDescription == null) {
                break found;
            }
            id = R.id.tinInput;
            MaskedEditText tinInput = ViewBindings.findChildViewById(view, id);
            if (tinInput == null) {
                break found;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new KycTinFragmentBinding((LinearLayout) view, kycTinCitizenDescription, tinInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
