package app.di;

import android.app.Application;

/** The app component's module of application-wide sources; built with the running application. */
public final class AppModule extends TournamentDetailsHeaderKt {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
