package dialogs

/** Makes the app's dialogs. */
interface DialogFactory
