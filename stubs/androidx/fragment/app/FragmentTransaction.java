// Stand-in for androidx.fragment:fragment's FragmentTransaction (not served here).
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Changes to a FragmentManager's fragments, run together when committed. Added to the back stack,
 * the transaction is undone by a pop.
 */
public class FragmentTransaction implements FragmentManager.BackStackEntry {
    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public static final int TRANSIT_FRAGMENT_CLOSE = 8194;
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    private static final int OP_ADD = 1, OP_REPLACE = 2, OP_REMOVE = 3, OP_HIDE = 4, OP_SHOW = 5, OP_DETACH = 6, OP_ATTACH = 7;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    private ArrayList<Runnable> mCommitRunnables;
    boolean mAddToBackStack;
    private boolean mAllowAddToBackStack = true;
    private boolean mCommitted;
    private String mName;
    int mId = -1;
    int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim, mTransition;
    boolean mReorderingAllowed;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    private FragmentTransaction op(int cmd, Fragment fragment) {
        mOps.add(new Op(cmd, fragment));
        return this;
    }

    /**
     * Unlike the library's FragmentTransaction, this stub accepts a fragment class that is
     * anonymous, not public or a non-static member class. It also accepts View.NO_ID (-1) as a
     * container id. The library throws an exception in both cases.
     */
    private void place(int containerId, Fragment fragment, String tag) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerId != 0) {
            if (fragment.mContainerId != 0 && fragment.mContainerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.mContainerId = containerId;
        }
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        place(0, fragment, tag);
        return op(OP_ADD, fragment);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        place(containerViewId, fragment, tag);
        return op(OP_ADD, fragment);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        place(containerViewId, fragment, tag);
        return op(OP_REPLACE, fragment);
    }

    /**
     * The library throws IllegalStateException from remove, hide, show and detach when the
     * fragment is attached to a different FragmentManager. This stub queues the op for any
     * fragment.
     */
    public FragmentTransaction remove(Fragment fragment) {
        return op(OP_REMOVE, fragment);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(OP_HIDE, fragment);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(OP_SHOW, fragment);
    }

    public FragmentTransaction detach(Fragment fragment) {
        return op(OP_DETACH, fragment);
    }

    public FragmentTransaction attach(Fragment fragment) {
        return op(OP_ATTACH, fragment);
    }

    public boolean isEmpty() {
        return mOps.isEmpty();
    }

    /** Kept for the caller; fragments change here without animation. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return setCustomAnimations(enter, exit, 0, 0);
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        mEnterAnim = enter;
        mExitAnim = exit;
        mPopEnterAnim = popEnter;
        mPopExitAnim = popExit;
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        mTransition = transit;
        return this;
    }

    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        mReorderingAllowed = reorderingAllowed;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        if (!mAllowAddToBackStack) throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    public boolean isAddToBackStackAllowed() {
        return mAllowAddToBackStack;
    }

    public FragmentTransaction disallowAddToBackStack() {
        if (mAddToBackStack) throw new IllegalStateException("This transaction is already being added to the back stack");
        mAllowAddToBackStack = false;
        return this;
    }

    public FragmentTransaction runOnCommit(Runnable runnable) {
        disallowAddToBackStack();
        if (mCommitRunnables == null) mCommitRunnables = new ArrayList<>();
        mCommitRunnables.add(runnable);
        return this;
    }

    private void markCommitted() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
    }

    /** Runs the transaction on the main thread soon; the id of its back stack entry, or -1. */
    public int commit() {
        markCommitted();
        return mManager.commit(this, false);
    }

    public int commitAllowingStateLoss() {
        markCommitted();
        return mManager.commit(this, true);
    }

    public void commitNow() {
        disallowAddToBackStack();
        markCommitted();
        mManager.commitNow(this, false);
    }

    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        markCommitted();
        mManager.commitNow(this, true);
    }

    void runOnCommit() {
        if (mCommitRunnables != null) for (Runnable r : mCommitRunnables) r.run();
        mCommitRunnables = null;
    }

    void bumpNesting(int by) {
        for (Op op : mOps) {
            op.fragment.mBackStackNesting += by;
            for (Fragment f : op.replaced) f.mBackStackNesting += by;
        }
    }

    void executeOps() {
        FragmentManager fm = mManager;
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    fm.addFragment(f);
                    break;
                case OP_REPLACE:
                    op.replaced.clear();
                    for (Fragment old : new ArrayList<>(fm.mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            op.replaced.add(old);
                            if (mAddToBackStack) old.mBackStackNesting++;
                            fm.removeFragment(old);
                        }
                    }
                    if (!fm.mAdded.contains(f)) fm.addFragment(f);
                    break;
                case OP_REMOVE:
                    fm.removeFragment(f);
                    break;
                case OP_HIDE:
                    fm.setHidden(f, true);
                    break;
                case OP_SHOW:
                    fm.setHidden(f, false);
                    break;
                case OP_DETACH:
                    fm.detachFragment(f);
                    break;
                default:
                    fm.attachFragment(f);
            }
        }
    }

    void executePopOps() {
        FragmentManager fm = mManager;
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    fm.removeFragment(f);
                    break;
                case OP_REPLACE:
                    fm.removeFragment(f);
                    for (Fragment old : op.replaced) fm.addFragment(old);
                    break;
                case OP_REMOVE:
                    fm.addFragment(f);
                    break;
                case OP_HIDE:
                    fm.setHidden(f, false);
                    break;
                case OP_SHOW:
                    fm.setHidden(f, true);
                    break;
                case OP_DETACH:
                    fm.attachFragment(f);
                    break;
                default:
                    fm.detachFragment(f);
            }
        }
    }
}
