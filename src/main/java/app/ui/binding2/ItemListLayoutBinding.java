/*
 * Binds a list layout whose root is a ConstraintLayout. bind looks up twenty child views by id in
 * a fixed order and stops at the first one that is absent. Only the title TextView and the
 * RecyclerView are kept in the binding; the other eighteen lookups are presence checks only.
 * getRoot returns the root the binding was built from.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListLayoutBinding implements ViewBinding {
    /**
     * RecyclerView found by the nineteenth lookup in bind; it is never null once bind returns.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Title TextView found by the sixth lookup; of the fourteen TextViews that bind checks, it is
     * the only one kept.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Accepts views that are already resolved and does not check them; bind is the path that
     * verifies the layout first.
     */
    public ItemListLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    /**
     * Each lookup's result is cast to the expected widget class. A view present under the right id
     * but of another class therefore throws ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public static ItemListLayoutBinding bind(@NonNull View view ) {
        // id is reassigned just before each lookup, so when a check fails and control falls out of
        // the nested ifs it still holds the failing id. For example, if the first two TextViews
        // are found but the first ImageView lookup returns null, id is 2131428484 when the
        // exception is built.
        int id = 2131428179;
        if ((TextView) ViewBindings.findChildViewById(view, 2131428179) != null) {
            id = 2131428181;
            if ((TextView) ViewBindings.findChildViewById(view, 2131428181) != null) {
                id = 2131428484;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131428484) != null) {
                    id = 2131428680;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131428680) != null) {
                        id = 2131429013;
                        if ((Guideline) ViewBindings.findChildViewById(view, 2131429013) != null) {
                            id = 2131429227;
                            // Unlike the checks before it, this result is kept in a local so that
                            // it can be passed to the constructor.
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131429227);
                            if (titleText != null) {
                                id = 2131429228;
                                if ((Barrier) ViewBindings.findChildViewById(view, 2131429228) != null) {
                                    id = 2131429230;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131429230) != null) {
                                        id = 2131429231;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131429231) != null) {
                                            id = 2131429232;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131429232) != null) {
                                                id = 2131429234;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131429234) != null) {
                                                    id = 2131429235;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131429235) != null) {
                                                        id = 2131429236;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131429236) != null) {
                                                            id = 2131429237;
                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131429237) != null) {
                                                                id = 2131429238;
                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131429238) != null) {
                                                                    id = 2131429239;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131429239) != null) {
                                                                        id = 2131429240;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131429240) != null) {
                                                                            id = 2131429241;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131429241) != null) {
                                                                                id = 2131429292;
                                                                                // Kept in a local for the constructor, like the
                                                                                // title; every earlier check must already have
                                                                                // passed to get here.
                                                                                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131429292);
                                                                                if (itemList != null) {
                                                                                    id = 2131429892;
                                                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131429892) != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // root itself is cast to ConstraintLayout, so a root
                                                                                        // of another class throws ClassCastException at this
                                                                                        // point.
                                                                                        return new ItemListLayoutBinding(
                                                                                                (ConstraintLayout)view,
                                                                                                titleText,
                                                                                                itemList);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check. getResourceName turns the failing id into its
        // resource name for the message, and the error is raised as a NullPointerException.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * Returns the ConstraintLayout the binding was created with.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
