// Stand-in for androidx.camera.video.internal.encoder.Encoder (CameraX), written from the app's calls:
// a media encoder, released when no longer used.
package androidx.camera.video.internal.encoder;

public interface Encoder {
    void release();
}
