// Stand-in for the Facebook SDK's on-device event model (service SDK): no model is ever built.
package com.facebook.appevents.ml;

import java.io.File;

public final class Model {
    private Model() {
    }

    public static Model build(File file) {
        return null;
    }
}
