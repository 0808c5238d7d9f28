// Stand-in for androidx.constraintlayout.widget.ConstraintSet (AndroidX ConstraintLayout), written from
// the app's calls. It keeps, per view id, the visibility and the connections of the sides; applyTo
// sets them on the layout's children (the ConstraintLayout stand-in places children as a FrameLayout).
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int UNSET = -1;
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    /** One view's state: its visibility and, per side, the [view id, side] it is connected to. */
    private static final class Constraint {
        int visibility = View.VISIBLE;
        final Map<Integer, int[]> connections = new HashMap<>();
    }

    private final Map<Integer, Constraint> mConstraints = new LinkedHashMap<>();

    private Constraint get(int id) {
        Constraint c = mConstraints.get(id);
        if (c == null) {
            c = new Constraint();
            mConstraints.put(id, c);
        }
        return c;
    }

    public void clone(ConstraintLayout constraintLayout) {
        mConstraints.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            // A child without an id is skipped here. ConstraintLayout's ConstraintSet.clone throws
            // a RuntimeException for it by default.
            if (view.getId() == View.NO_ID) continue;
            Constraint c = get(view.getId());
            c.visibility = view.getVisibility();
            ViewGroup.LayoutParams p = view.getLayoutParams();
            if (p instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) p;
                read(c, LEFT, LEFT, lp.leftToLeft);
                read(c, LEFT, RIGHT, lp.leftToRight);
                read(c, RIGHT, LEFT, lp.rightToLeft);
                read(c, RIGHT, RIGHT, lp.rightToRight);
                read(c, TOP, TOP, lp.topToTop);
                read(c, TOP, BOTTOM, lp.topToBottom);
                read(c, BOTTOM, TOP, lp.bottomToTop);
                read(c, BOTTOM, BOTTOM, lp.bottomToBottom);
                read(c, BASELINE, BASELINE, lp.baselineToBaseline);
                read(c, START, END, lp.startToEnd);
                read(c, START, START, lp.startToStart);
                read(c, END, START, lp.endToStart);
                read(c, END, END, lp.endToEnd);
            }
        }
    }

    private static void read(Constraint c, int side, int endSide, int endId) {
        if (endId != UNSET) c.connections.put(side, new int[]{endId, endSide});
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        get(startID).connections.put(startSide, new int[]{endID, endSide});
    }

    /**
     * The margin is ignored, so only the connection is stored. ConstraintSet also sets the side's
     * margin from it.
     */
    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
    }

    public void clear(int viewId) {
        mConstraints.remove(viewId);
    }

    public void clear(int viewId, int anchor) {
        Constraint c = mConstraints.get(viewId);
        if (c != null) c.connections.remove(anchor);
    }

    public void setVisibility(int viewId, int visibility) {
        get(viewId).visibility = visibility;
    }

    public int getVisibility(int viewId) {
        return get(viewId).visibility;
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            View view = constraintLayout.getChildAt(i);
            Constraint c = mConstraints.get(view.getId());
            if (c == null) continue;
            view.setVisibility(c.visibility);
            ViewGroup.LayoutParams p = view.getLayoutParams();
            if (p instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) p;
                lp.leftToLeft = target(c, LEFT, LEFT);
                lp.leftToRight = target(c, LEFT, RIGHT);
                lp.rightToLeft = target(c, RIGHT, LEFT);
                lp.rightToRight = target(c, RIGHT, RIGHT);
                lp.topToTop = target(c, TOP, TOP);
                lp.topToBottom = target(c, TOP, BOTTOM);
                lp.bottomToTop = target(c, BOTTOM, TOP);
                lp.bottomToBottom = target(c, BOTTOM, BOTTOM);
                lp.baselineToBaseline = target(c, BASELINE, BASELINE);
                lp.startToEnd = target(c, START, END);
                lp.startToStart = target(c, START, START);
                lp.endToStart = target(c, END, START);
                lp.endToEnd = target(c, END, END);
                view.setLayoutParams(lp);
            }
        }
        constraintLayout.requestLayout();
    }

    private static int target(Constraint c, int side, int endSide) {
        int[] to = c.connections.get(side);
        return to != null && to[1] == endSide ? to[0] : UNSET;
    }
}
