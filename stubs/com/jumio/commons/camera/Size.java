// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.commons.camera;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
