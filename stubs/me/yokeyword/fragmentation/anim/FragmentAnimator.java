// Replacement for Fragmentation (not served here): the transition style an activity asks for.
// Transitions are not animated here, so every transaction ends at once.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
