/*
 * Holds a single view id resource constant; private constructors keep both classes from being
 * instantiated.
 */
package androidx.compose.ui.graphics;

public final class R_2 {

    public static final class id_2 {
        public static final int hide_graphics_layer_in_inspector_tag;

        static {
            hide_graphics_layer_in_inspector_tag = 2131429054;
        }

        private id_2() {
        }
    }

    private R_2() {
    }
}
