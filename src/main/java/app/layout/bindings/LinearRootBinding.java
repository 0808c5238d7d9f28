/*
 * Holds the LinearLayout root of a layout and returns it from getRoot, as view bindings require.
 * An instance is built by passing the views to the constructor.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearRootBinding(@NonNull LinearLayout rootView, @NonNull TextView firstRow,
                             @NonNull TextView thirdRow, @NonNull TextView secondRow) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
