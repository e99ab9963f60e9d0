/*
 * Turns horizontal swipes on the scroll view into level changes, storing the touch-down and
 * touch-up points in the activity's fields. Distance in each direction builds up in its own
 * running remainder. Every full 105 pixels moves the level one step: down for a rightward swipe,
 * up for a leftward one. The result is clamped to minLevel..maxLevel, and updateIndicators then
 * redraws the digits and starts or stops the strobe.
 */
package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class LevelSwipeListener implements View.OnTouchListener {
    final NewFlashActivity flashActivity;

    LevelSwipeListener(NewFlashActivity activity) {
        flashActivity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                flashActivity.touchDownX = event.getX();
                flashActivity.touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The strobe sound plays on every release, even a plain tap with no movement.
                NewFlashActivity.playStrobeSound(flashActivity);
                flashActivity.touchUpX = event.getX();
                flashActivity.touchUpY = event.getY();
                if (flashActivity.touchDownX < flashActivity.touchUpX) {
                    // Example: a leftover of 30 plus an 80-pixel swipe gives 110, which passes
                    // 105, so the remainder becomes 110 % 105 = 5 and the level drops by 110 / 105
                    // = 1.
                    flashActivity.swipeRightRemainder += (flashActivity.touchUpX - flashActivity.touchDownX);
                    if (flashActivity.swipeRightRemainder > 105) {
                        flashActivity.swipeRightTotal = flashActivity.swipeRightRemainder;
                        flashActivity.swipeRightRemainder = flashActivity.swipeRightTotal % 105;
                        int toDistribute = (int) flashActivity.swipeRightTotal / 105;
                        // Clamps at minLevel: with minLevel 0, level 2 minus 3 steps becomes 0
                        // rather than going negative.
                        if (flashActivity.level >= flashActivity.minLevel) {
                            if (flashActivity.level - toDistribute <= flashActivity.minLevel) {
                                flashActivity.level = flashActivity.minLevel;
                                flashActivity.updateIndicators();
                            } else {
                                flashActivity.level = flashActivity.level - toDistribute;
                                flashActivity.updateIndicators();
                            }
                        }
                    }
                }
                if (flashActivity.touchUpX < flashActivity.touchDownX) {
                    flashActivity.swipeLeftRemainder += (flashActivity.touchDownX - flashActivity.touchUpX);
                    if (flashActivity.swipeLeftRemainder > 105) {
                        flashActivity.swipeLeftTotal = flashActivity.swipeLeftRemainder;
                        flashActivity.swipeLeftRemainder = flashActivity.swipeLeftTotal % 105;
                        int toDistribute = (int) (flashActivity.swipeLeftTotal / 105);
                        if (flashActivity.level <= flashActivity.maxLevel) {
                            // Mirrors the rightward case with a clamp at maxLevel: level 8 plus 2
                            // steps becomes 9.
                            if (flashActivity.level + toDistribute >= flashActivity.maxLevel) {
                                flashActivity.level = flashActivity.maxLevel;
                                flashActivity.updateIndicators();
                            } else {
                                flashActivity.level = flashActivity.level + toDistribute;
                                flashActivity.updateIndicators();
                            }
                        }
                    }
                }
                break;
        }
        // Stops the scroll view's parents from taking over the gesture, and returning false still
        // lets the scroll view handle the touch itself.
        flashActivity.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
