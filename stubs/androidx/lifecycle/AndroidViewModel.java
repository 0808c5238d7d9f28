// Stand-in for androidx.lifecycle:lifecycle-viewmodel's AndroidViewModel (not served here).
package androidx.lifecycle;

import android.app.Application;

/** A screen's model that knows the application it runs in. */
public class AndroidViewModel extends ViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    /** The application this model was made with. */
    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
