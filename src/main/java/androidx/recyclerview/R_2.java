/*
 * Holds RecyclerView resource identifiers as int constants, grouped by resource kind into nested
 * classes that cannot be instantiated. The styleable group pairs an attribute array with index
 * constants, so values read through that array are looked up by position.
 */
package androidx.recyclerview;

public final class R_2 {

    /**
     * Attribute ids for RecyclerView's XML attributes; the fast-scroll, layoutManager,
     * reverseLayout, spanCount and stackFromEnd values reappear inside styleable.RecyclerView.
     */
    public static final class attr {
        public static final int fastScrollEnabled = 2130969136;
        public static final int fastScrollHorizontalThumbDrawable = 2130969137;
        public static final int fastScrollHorizontalTrackDrawable = 2130969138;
        public static final int fastScrollVerticalThumbDrawable = 2130969139;
        public static final int fastScrollVerticalTrackDrawable = 2130969140;
        public static final int layoutManager = 2130969410;
        public static final int recyclerViewStyle = 2130969812;
        public static final int reverseLayout = 2130969819;
        public static final int spanCount = 2130969895;
        public static final int stackFromEnd = 2130969911;

        private attr() {
        }
    }

    /**
     * Dimension ids for fast-scroll sizing and for item touch helper drag and swipe limits.
     */
    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131166271;
        public static final int fastscroll_margin = 2131166272;
        public static final int fastscroll_minimum_range = 2131166273;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166298;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166299;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166300;

        private dimen() {
        }
    }

    public static final class styleable {
        /**
         * Each index names a slot in the RecyclerView array below: RecyclerView_fastScrollEnabled
         * is 3, and slot 3 holds 2130969136, which equals attr.fastScrollEnabled.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        /**
         * Entries are in ascending order, with the three android attributes in slots 0 to 2;
         * reordering this array without renumbering the indices above would read the wrong
         * attribute.
         */
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969410, 2130969819, 2130969895, 2130969911};

        private styleable() {
        }
    }

    public static final class id_2 {
        public static final int item_touch_helper_previous_elevation = 2131429358;

        private id_2() {
        }
    }

    private R_2() {
    }
}
