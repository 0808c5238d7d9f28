/*
 * Inflates the kyc_questions_warning layout, or takes a view already inflated from it, and finds
 * each required child by id so that screens read typed fields instead of repeating lookups. Both
 * inflate methods end in bind, which looks the children up one by one in a fixed order and wraps
 * the progress overlay child in its own nested binding. The first child that is missing stops the
 * lookup, and a NullPointerException names its id. The fields are set once in the constructor and
 * never change.
 */
package app.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.layout.bindings.ProgressPanelBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.quavenor.R;

/**
 * View binding of kyc_questions_warning.xml: its root and the child views that its users read.
 */
public final class KycQuestionsWarningBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds a nested binding built from the overlay's view, not the view itself, so its own
     * children can be read through it.
     */
    @NonNull
    public final ProgressPanelBinding progressOverlay;

    @NonNull
    public final EditText kycQuestionSignatureEdit;

    @NonNull
    public final TextInputLayout signatureLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView recommendationTextView;

    @NonNull
    public final View contentView;

    @NonNull
    public final View kycQuestionSignatureContainer;

    @NonNull
    public final View kycQuestionRecommendation;

    /**
     * Only stores the references without checking them; bind is the path that proves each child
     * exists first.
     */
    public KycQuestionsWarningBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressPanelBinding progressOverlay, @NonNull EditText kycQuestionSignatureEdit, @NonNull TextInputLayout signatureLayout, @NonNull ScrollView scrollView, @NonNull TextView recommendationTextView, @NonNull View contentView, @NonNull View kycQuestionSignatureContainer, @NonNull View kycQuestionRecommendation) {
        this.rootView = rootView;
        this.progressOverlay = progressOverlay;
        this.kycQuestionSignatureEdit = kycQuestionSignatureEdit;
        this.signatureLayout = signatureLayout;
        this.scrollView = scrollView;
        this.recommendationTextView = recommendationTextView;
        this.contentView = contentView;
        this.kycQuestionSignatureContainer = kycQuestionSignatureContainer;
        this.kycQuestionRecommendation = kycQuestionRecommendation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KycQuestionsWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KycQuestionsWarningBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the layout's own root rather than the parent, which
        // bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.kyc_questions_warning, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KycQuestionsWarningBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Every failed lookup breaks out of this labelled block to the throw below, so only a view
        // with all eight children reaches the return.
        found: {
            id = R.id.progressOverlay;
            View progressOverlayView = ViewBindings.findChildViewById(view, id);
            if (progressOverlayView == null) {
                break found;
            }
            ProgressPanelBinding progressOverlay = ProgressPanelBinding.bind(progressOverlayView);
            id = R.id.kycQuestionSignatureEdit;
            EditText kycQuestionSignatureEdit = ViewBindings.findChildViewById(view, id);
            if (kycQuestionSignatureEdit == null) {
                break found;
            }
            id = R.id.signatureLayout;
            TextInputLayout signatureLayout = ViewBindings.findChildViewById(view, id);
            if (signatureLayout == null) {
                break found;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break found;
            }
            id = R.id.recommendationTextView;
            TextView recommendationTextView = ViewBindings.findChildViewById(view, id);
            if (recommendationTextView == null) {
                break found;
            }
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) {
                break found;
            }
            id = R.id.kycQuestionSignatureContainer;
            View kycQuestionSignatureContainer = ViewBindings.findChildViewById(view, id);
            if (kycQuestionSignatureContainer == null) {
                break found;
            }
            id = R.id.kycQuestionRecommendation;
            View kycQuestionRecommendation = ViewBindings.findChildViewById(view, id);
            if (kycQuestionRecommendation == null) {
                break found;
            }
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // even when every child was found.
            return new KycQuestionsWarningBinding((ConstraintLayout) view, progressOverlay, kycQuestionSignatureEdit, signatureLayout, scrollView, recommendationTextView, contentView, kycQuestionSignatureContainer, kycQuestionRecommendation);
        }
        // Because id still holds the last id tried, the message names the child that was missing,
        // in the resource's package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
