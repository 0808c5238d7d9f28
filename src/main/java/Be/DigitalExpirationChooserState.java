package Be;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;

/**
 * The expiration chooser of the digital option screen as the dispatch callbacks bind it: its
 * [title] text (null when the chooser has none) and the [layout] that opens it when clicked.
 */
public interface DigitalExpirationChooserState {
    @Nullable
    TextView getTitle();

    View getLayout();
}
