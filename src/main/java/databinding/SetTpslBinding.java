package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of set_tpsl.xml: the scroll view that is its root.
 */
public final class SetTpslBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    public SetTpslBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SetTpslBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.quavenor.R.layout.set_tpsl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetTpslBinding bind(@NonNull View view) {
        if (!(view instanceof ScrollView)) {
            throw new NullPointerException("rootView");
        }
        ScrollView scrollView = (ScrollView) view;
        return new SetTpslBinding(scrollView, scrollView);
    }
}
