// Stand-in for androidx.camera.video.internal.audio.AudioSource (CameraX), written from the app's calls.
// There is no microphone here: releasing the source is done at once.
package androidx.camera.video.internal.audio;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AudioSource {
    public static Object a(AudioSource source, CallbackToFutureAdapter.Completer<?> completer) {
        completer.set(null);
        return "AudioSource-release";
    }
}
