package app.di

/** The app's theme, as the parent component hands it out. */
class ThemeProvider
