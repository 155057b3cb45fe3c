// Replacement for Fragmentation (not served here): a screen on a stack of fragments kept in one
// container of the support FragmentManager. start adds on top and hides the one below; pop removes
// the top and shows the one below again. Transactions run at once (no back stack, no animation).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Puts the fragment on top of this one's container, hiding the current top. */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        List<Fragment> stack = stack(fm, getId());
        FragmentTransaction ft = fm.beginTransaction();
        if (!stack.isEmpty()) {
            ft.hide(stack.get(stack.size() - 1));
        }
        ft.add(getId(), (Fragment) toFragment, toFragment.getClass().getName());
        commit(fm, ft);
    }

    /** Replaces this fragment with the given one. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction()
                .remove(this)
                .add(getId(), (Fragment) toFragment, toFragment.getClass().getName());
        commit(fm, ft);
    }

    /** Removes the top of this fragment's stack; the root stays. */
    public void pop() {
        popTop(getFragmentManager(), getId());
    }

    /** The stack fragments in one container, bottom first. */
    static List<Fragment> stack(FragmentManager fm, int containerId) {
        List<Fragment> stack = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof ISupportFragment && fragment.getId() == containerId && !fragment.isRemoving()) {
                stack.add(fragment);
            }
        }
        return stack;
    }

    static void popTop(FragmentManager fm, int containerId) {
        List<Fragment> stack = stack(fm, containerId);
        if (stack.size() < 2) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction()
                .remove(stack.get(stack.size() - 1))
                .show(stack.get(stack.size() - 2));
        commit(fm, ft);
    }

    /**
     * Commits and runs the transaction now. Inside another transaction (a lifecycle callback) it
     * runs right after that one; after the state was saved it goes to Fragmentation's handler.
     */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            Fragmentation.getDefault().handle(new IllegalStateException("Can not perform this action after onSaveInstanceState"));
            return;
        }
        ft.commit();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            if (!String.valueOf(e.getMessage()).contains("already executing transactions")) {
                throw e;
            }
        }
    }
}
