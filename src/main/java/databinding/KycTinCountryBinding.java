package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of the country row of kyc_tin_fragment.xml: the row, the country's name in it, and
 * the progress and error shown while the country is found from the user's location.
 */
public final class KycTinCountryBinding implements ViewBinding {
    @NonNull
    public final View countryContainer;

    @NonNull
    public final TextView countryName;

    /** The field that shows the chosen country, where a country search starts from: the same view as {@link #countryName}. */
    @NonNull
    public final TextView countryInput;

    @NonNull
    public final View countryProgress;

    @NonNull
    public final TextView countryLocationError;

    public KycTinCountryBinding(@NonNull View countryContainer, @NonNull TextView countryName, @NonNull View countryProgress, @NonNull TextView countryLocationError) {
        this.countryContainer = countryContainer;
        this.countryName = countryName;
        this.countryInput = countryName;
        this.countryProgress = countryProgress;
        this.countryLocationError = countryLocationError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return countryContainer;
    }

    /** Binds the country row found in [view], the fragment's root. */
    @NonNull
    public static KycTinCountryBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.countryContainer;
            View countryContainer = ViewBindings.findChildViewById(view, id);
            if (countryContainer == null) {
                break found;
            }
            id = R.id.countryName;
            TextView countryName = ViewBindings.findChildViewById(countryContainer, id);
            if (countryName == null) {
                break found;
            }
            id = R.id.countryProgress;
            View countryProgress = ViewBindings.findChildViewById(countryContainer, id);
            if (countryProgress == null) {
                break found;
            }
            id = R.id.countryLocationError;
            TextView countryLocationError = ViewBindings.findChildViewById(countryContainer, id);
            if (countryLocationError == null) {
                break found;
            }
            return new KycTinCountryBinding(countryContainer, countryName, countryProgress, countryLocationError);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
