// Stand-in for androidx.camera.core.impl.Timebase (CameraX), written from the app's calls: the clock
// of frame timestamps.
package androidx.camera.core.impl;

public enum Timebase {
    UPTIME,
    REALTIME
}
