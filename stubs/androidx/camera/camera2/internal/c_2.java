// Stand-in for androidx.camera.camera2.internal.c_2, a class of a shrunk build whose method the
// app calls to read a JSON text into an object of a given class.
package androidx.camera.camera2.internal;

import com.google.gson.Gson;

public final class c_2 {
    private static final Gson GSON = new Gson();

    private c_2() {
    }

    /** json read as an object of cls; null for a null or empty text. app is the application, unused. */
    public static Object a(Object app, String json, Class<?> cls) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, cls);
    }
}
