/*
 * Runs one of two jobs, chosen by mode. Mode 0 treats the target as the application and builds a
 * new TournamentDetailsRootLayoutKt instance from it while holding that class's monitor. Any other
 * mode closes the target as a DeferrableSurface. The target's runtime type must match the mode, or
 * the cast throws ClassCastException.
 */
package app.tasks2;

import auth.AuthManager;

import androidx.camera.core.impl.DeferrableSurface;

import com.quavenor.hor.app.IQHorApplication;
import com.quavenor.hor.di.AppComponent;
import com.quavenor.hor.TournamentDetailsRootLayoutKt;

public final class InitRunnable implements Runnable {

    // 0 creates the application-wide instance, any other value closes the surface.
    public final int mode;

    /**
     * The application in mode 0, a DeferrableSurface otherwise.
     */
    public final Object target;

    public InitRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                IQHorApplication app = (IQHorApplication) target;
                AppComponent appComponent = IQHorApplication.component;
                app.getClass();
                Class<TournamentDetailsRootLayoutKt> lockClass = TournamentDetailsRootLayoutKt.class;
                // The instance is assigned under the class monitor, so the assignment is
                // serialized with any other block that locks the same class.
                synchronized (lockClass) {
                    synchronized (lockClass) {
                        TournamentDetailsRootLayoutKt.instance = new TournamentDetailsRootLayoutKt(app);
                        AuthManager.INSTANCE.getClass();
                    }
                }
                break;
            default:
                ((DeferrableSurface) target).close();
                break;
        }
    }
}
