package numpadcontainer;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.widget.numpad.NumPad;

/**
 * View binding of a numpad in its frame: the root and the child views that its users read.
 */
public final class NumPadContainerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NumPad numpad;

    public NumPadContainerBinding(@NonNull View rootView, @NonNull FrameLayout container, @NonNull NumPad numpad) {
        this.rootView = rootView;
        this.container = container;
        this.numpad = numpad;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
