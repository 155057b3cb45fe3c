// Replacement for Fragmentation (not served here): the horizontal transition style (not animated here).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
