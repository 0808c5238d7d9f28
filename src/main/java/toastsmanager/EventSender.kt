package toastsmanager

/** The toasts manager: what sends the app's toast events to the screen that shows them. */
interface EventSender
