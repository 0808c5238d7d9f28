/*
 * Holds a ScrollView root with a text input field and the Material TextInputLayout around it,
 * giving code typed access to them; getRoot returns the scroll view. There is no bind method, so
 * the caller looks up each view and passes it to the constructor.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quavenor.core.ui.widget.IQTextInputEditText;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final IQTextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;

    public ScrollFormBinding(@NonNull ScrollView rootView,
                             @NonNull IQTextInputEditText inputField,
                             @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
