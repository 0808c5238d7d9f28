/*
 * Turns the deposit chat hint layout into typed views. Both inflate overloads inflate it and hand
 * the root to bind, which finds the included child under the id content and binds it with
 * HintBinding; a missing child ends in a NullPointerException naming that id.
 */
package hintbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;
import databinding.HintBinding;

/**
 * View binding of fragment_deposit_chat_hint.xml, the deposit chat hint: its root and the hint
 * included under the id content.
 */
public final class IndicatorHintState implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final HintBinding content;

    public IndicatorHintState(@NonNull FrameLayout rootView, @NonNull HintBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorHintState inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorHintState inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attaching happens through
        // addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_deposit_chat_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorHintState bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A missing child breaks out of the block, which skips the return and falls through to the
        // throw.
        found: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break found;
            }
            // The root is cast, so the layout's root view must be a FrameLayout.
            return new IndicatorHintState((FrameLayout) view, HintBinding.bind(content));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
