package app.di.providers

import dagger.internal.Provider as c_2

/** Provides the screen's [Router]; its users cast what it gives. */
public interface RouterProvider : c_2<Any?>
