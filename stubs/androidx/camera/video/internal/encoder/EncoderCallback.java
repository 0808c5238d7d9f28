// Stand-in for androidx.camera.video.internal.encoder.EncoderCallback (CameraX), written from the app's
// calls: hears of an encoder's start and pause.
package androidx.camera.video.internal.encoder;

public interface EncoderCallback {
    void onEncodeStart();

    void onEncodePaused();
}
