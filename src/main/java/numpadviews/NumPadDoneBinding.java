package numpadviews;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.widget.numpad.NumPad;

/**
 * View binding of a numpad with its "done" button: the root and the child views that its users read.
 */
public final class NumPadDoneBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final NumPad numpad;

    @NonNull
    public final TextView done;

    public NumPadDoneBinding(@NonNull View rootView, @NonNull NumPad numpad, @NonNull TextView done) {
        this.rootView = rootView;
        this.numpad = numpad;
        this.done = done;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
