package locale

/** Where the app's current locale is read from; [app.localization.LocaleSource] is the app's one. */
interface LocaleSource
