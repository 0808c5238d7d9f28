/*
 * Does one of two things, chosen by mode. Mode 0 replaces the shared RequestManager instance with
 * a new one. Any other mode dispatches the chart templates save key through the application's
 * dispatcher.
 */
package app.tasks2;

import com.quavenor.core.Core;
import com.quavenor.hor.app.IQHorApplication;
import com.quavenor.mobbtech.connect.RequestManager;

public final class RequestManagerRunnable implements Runnable {

    // 0 recreates the request manager, any other value dispatches the template save key.
    public final int mode;

    public RequestManagerRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RequestManager current = RequestManager.instance;
                // The assignment runs under the class lock, so it is serialized with other code
                // that locks RequestManager.class.
                synchronized (RequestManager.class) {
                    RequestManager.instance = new RequestManager();
                }
                break;
            // Core.provider's instance is cast to the application type, so it must be an
            // IQHorApplication.
            default:
                ((IQHorApplication) Core.provider.getInstance()).getDispatcher().dispatch("chart-instruments_templates-save");
        }
    }
}
