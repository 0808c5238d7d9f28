package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The root of a tournament details list block, shown or hidden with the positions it lists. */
public final class TournamentDetailsRootLayoutKt implements ViewBinding {
    @NonNull
    public final View rootView;

    public TournamentDetailsRootLayoutKt(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
