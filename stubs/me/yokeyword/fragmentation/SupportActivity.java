// Replacement for Fragmentation (not served here): an AppCompatActivity hosting a SupportFragment
// stack. Back asks the top fragment first, then pops, and finishes at the root.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private static final String KEY_CONTAINER = "fragmentation_container";

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(KEY_CONTAINER);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER, containerId);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        this.containerId = containerId;
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment.commit(fm, fm.beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName()));
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        List<Fragment> stack = SupportFragment.stack(getSupportFragmentManager(), containerId);
        if (!stack.isEmpty() && ((ISupportFragment) stack.get(stack.size() - 1)).onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when the top fragment did not handle back: pops, or finishes at the root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (SupportFragment.stack(fm, containerId).size() > 1) {
            SupportFragment.popTop(fm, containerId);
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * The library's default style is a vertical animator and it animates transitions; this stub
     * returns a plain style and applies none.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
