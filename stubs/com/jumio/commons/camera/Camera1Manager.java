// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.commons.camera;

import kotlin.jvm.internal.Ref;

public class Camera1Manager {
    public static void a(Camera1Manager self, Ref.ObjectRef<?> camera) {
    }
}
