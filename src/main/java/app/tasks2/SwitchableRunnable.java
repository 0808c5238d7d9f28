/*
 * Runs one of two jobs, chosen by mode. Mode 0 treats the target as the application and records
 * that the session has finished. It logs, stores the current time under finish_time, sets the flag
 * to check background time on the next start, and publishes an AppStateEvent with false. Any other
 * mode calls onEncodeStart on the target as an EncoderCallback.
 */
package app.tasks2;

import androidx.camera.video.internal.encoder.EncoderCallback;

import com.quavenor.hor.app.IQHorApplication;
import com.quavenor.hor.di.AppComponent;
import com.quavenor.hor.ParcelableBundleReader;
import logging.Logger2;

public final class SwitchableRunnable implements Runnable {

    // 0 finishes the application session, any other value notifies the encoder callback.
    public final int mode;

    /**
     * The application in mode 0, an EncoderCallback otherwise.
     */
    public final Object target;

    public SwitchableRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppComponent appComponent = IQHorApplication.component;
                IQHorApplication app = (IQHorApplication) target;
                app.getClass();
                Logger2.log("com.quavenor.hor.app.IQHorApplication", "finish runnable");
                long currentTimeMillis = System.currentTimeMillis();
                // apply writes the preference asynchronously, so the time may not yet be on disk
                // when the event below is published.
                ParcelableBundleReader.getInstance().preferences.edit().putLong("finish_time", currentTimeMillis).apply();
                ParcelableBundleReader.putBoolean("portfolio_check_background_time_on_start", true);
                app.getEventPublisher().publish(new dd.AppStateEvent(false));
                break;
            default:
                ((EncoderCallback) target).onEncodeStart();
                break;
        }
    }
}
