package Fn

/** The router a withdrawal's details screen is given, to open its popups. */
interface PopupLiveDataObserver
