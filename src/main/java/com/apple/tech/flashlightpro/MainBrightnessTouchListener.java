/*
 * Turns horizontal swipes on a MainActivity view into steps of the level field, clamped to 0..9,
 * and applies each change through applyLevel. Swipe distance builds up across gestures in a
 * separate remainder field for each direction. The same level also sets ScreenBlinkTask's delay of
 * 40 * (10 - level) ms.
 */
package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class MainBrightnessTouchListener
        implements View.OnTouchListener {
    MainBrightnessTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // A horizontal swipe changes level within 0..9.
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the start point is stored here; nothing happens until ACTION_UP, and move
                // events in between are ignored.
                this.activity.touchDownX = paramMotionEvent.getX();
                this.activity.touchDownY = paramMotionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The strobe sound plays on every finger lift, even when no step results.
                MainActivity.playStrobeSound(this.activity);
                this.activity.touchUpX = paramMotionEvent.getX();
                this.activity.touchUpY = paramMotionEvent.getY();
                // Finger moved right: the distance builds up in swipeRightRemainder. Each full 105
                // px lowers level by one, and the remainder carries over. For example, 230 px gives
                // 2 steps and leaves 20 px.
                if (this.activity.touchDownX < this.activity.touchUpX) {
                    this.activity.swipeRightRemainder += this.activity.touchUpX - this.activity.touchDownX;
                    // The test is strictly greater, so a remainder of exactly 105 px makes no step
                    // yet and waits for the next swipe.
                    if (this.activity.swipeRightRemainder > 105.0F) {
                        this.activity.swipeRightTotal = this.activity.swipeRightRemainder;
                        this.activity.swipeRightRemainder = this.activity.swipeRightTotal % 105.0F;
                        int k = (int) this.activity.swipeRightTotal / 105;
                        // A level already below 0 is left unchanged.
                        if (this.activity.level >= 0) {
                            if (this.activity.level - k <= 0) {
                                this.activity.level = 0;
                                this.activity.applyLevel();
                            } else {
                                this.activity.level -= k;
                                this.activity.applyLevel();
                            }
                        }
                    }
                }
                // Finger moved left: the distance builds up in swipeLeftRemainder. Each full 105 px
                // raises level by one, and the remainder carries over.
                if (this.activity.touchUpX < this.activity.touchDownX) {
                    this.activity.swipeLeftRemainder += this.activity.touchDownX - this.activity.touchUpX;
                    if (this.activity.swipeLeftRemainder > 105.0F) {
                        this.activity.swipeLeftTotal = this.activity.swipeLeftRemainder;
                        this.activity.swipeLeftRemainder = (this.activity.swipeLeftTotal % 105.0F);
                        // For example, level 3 with no remainder and a 300 px left swipe gives 2
                        // steps, so level becomes 5 and 90 px carry over.
                        int k = (int) (this.activity.swipeLeftTotal / 105.0F);
                        // A level above 9 is left unchanged; a sum of 9 or more is clamped to 9.
                        if (this.activity.level <= 9) {
                            if (this.activity.level + k >= 9) {
                                this.activity.level = 9;
                                this.activity.applyLevel();
                            } else {
                                this.activity.level += k;
                                this.activity.applyLevel();
                            }
                        }
                    }
                }
                break;
        }
        // This runs for every event type, so the scroll view does not take over the swipe;
        // returning false leaves the event unconsumed.
        this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }


    final MainActivity activity;
}
