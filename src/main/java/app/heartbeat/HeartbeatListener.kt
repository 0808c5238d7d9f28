package app.heartbeat

/** Takes part in the heartbeats that the app records; a marker that the container collects by type. */
interface HeartbeatListener
