package app.di;

/** Provides the dependencies that the phone screens' view models share. */
public interface CommonProvider {
    Object get();
}
