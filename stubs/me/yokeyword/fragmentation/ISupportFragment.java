// Replacement for Fragmentation (not served here): what the stack asks of each screen.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** True when the fragment handled back itself. */
    boolean onBackPressedSupport();

    /** Called each time the fragment becomes the visible top one. */
    void onSupportVisible();
}
