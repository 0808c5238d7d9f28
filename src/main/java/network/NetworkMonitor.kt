package network

/** Watches the device's network; handed out by the parent component. */
class NetworkMonitor
