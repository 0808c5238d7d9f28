/*
 * Binds fragment_deposit_bonus_finish_notice's FrameLayout root to five children: a hint, its
 * separator, an action button, a close button and an outside view. The layout and ids come from
 * com.quavenor.deposit_bonus.R. inflate creates the layout and hands it to bind, which looks up
 * the children in that order. bind throws at the first one that is absent, naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.deposit_bonus.R;

/**
 * View binding of fragment_deposit_bonus_finish_notice.xml: its root and the child views that its users read.
 */
public final class FragmentDepositBonusFinishNoticeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View noticeHint;

    @NonNull
    public final View noticeHintSeparator;

    @NonNull
    public final TextView noticeActionBtn;

    @NonNull
    public final View noticeCloseBtn;

    @NonNull
    public final View outside;

    public FragmentDepositBonusFinishNoticeBinding(@NonNull FrameLayout rootView, @NonNull View noticeHint, @NonNull View noticeHintSeparator, @NonNull TextView noticeActionBtn, @NonNull View noticeCloseBtn, @NonNull View outside) {
        this.rootView = rootView;
        this.noticeHint = noticeHint;
        this.noticeHintSeparator = noticeHintSeparator;
        this.noticeActionBtn = noticeActionBtn;
        this.noticeCloseBtn = noticeCloseBtn;
        this.outside = outside;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositBonusFinishNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositBonusFinishNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated notice as the returned view rather than the parent.
        View root = inflater.inflate(R.layout.fragment_deposit_bonus_finish_notice, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositBonusFinishNoticeBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // The order of lookups decides which id the error names. For example, a layout missing
        // both noticeActionBtn and outside reports noticeActionBtn, because the search stops
        // there.
        found: {
            id = R.id.noticeHint;
            View noticeHint = ViewBindings.findChildViewById(view, id);
            if (noticeHint == null) {
                break found;
            }
            id = R.id.noticeHintSeparator;
            View noticeHintSeparator = ViewBindings.findChildViewById(view, id);
            if (noticeHintSeparator == null) {
                break found;
            }
            id = R.id.noticeActionBtn;
            // noticeActionBtn is the only child typed more narrowly than View. A child with this
            // id that is not a TextView throws ClassCastException at this assignment instead of
            // breaking out.
            TextView noticeActionBtn = ViewBindings.findChildViewById(view, id);
            if (noticeActionBtn == null) {
                break found;
            }
            id = R.id.noticeCloseBtn;
            View noticeCloseBtn = ViewBindings.findChildViewById(view, id);
            if (noticeCloseBtn == null) {
                break found;
            }
            id = R.id.outside;
            View outside = ViewBindings.findChildViewById(view, id);
            if (outside == null) {
                break found;
            }
            // The root has to be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentDepositBonusFinishNoticeBinding((FrameLayout) view, noticeHint, noticeHintSeparator, noticeActionBtn, noticeCloseBtn, outside);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
