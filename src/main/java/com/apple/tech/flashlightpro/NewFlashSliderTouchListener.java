/*
 * Turns vertical swipes on a NewFlashActivity view into steps of brightnessLevel, clamped to 0..9,
 * and applies each new value with NewFlashActivity.applyFlashLevel. Distance builds up across
 * gestures in separate up and down remainder fields on the activity. Short swipes in one direction
 * add together until they pass 105 px.
 */
package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class NewFlashSliderTouchListener implements View.OnTouchListener {
    NewFlashSliderTouchListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Swipes are ignored in mode 1. In other modes a vertical swipe moves brightnessLevel
        // within 0..9.
        if (this.activity.mode != 1) {
            switch (paramMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the start point is saved here; the step is worked out on ACTION_UP, and
                    // move events do nothing.
                    this.activity.touchDownX = paramMotionEvent.getX();
                    this.activity.touchDownY = paramMotionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.activity.touchUpX = paramMotionEvent.getX();
                    this.activity.touchUpY = paramMotionEvent.getY();
                    int k;
                    // Finger moved down: the distance builds up in slideDownRemainder. Each full
                    // 105 px lowers brightnessLevel by one, and the remainder carries over. For
                    // example, 320 px gives 3 steps and leaves 5 px.
                    if (this.activity.touchDownY < this.activity.touchUpY) {
                        this.activity.slideDownRemainder += this.activity.touchUpY - this.activity.touchDownY;
                        // Exactly 105 px is not above the limit, so no step happens until more
                        // distance is added.
                        if (this.activity.slideDownRemainder > 105.0F) {
                            this.activity.slideDownTotal = this.activity.slideDownRemainder;
                            this.activity.slideDownRemainder = (this.activity.slideDownTotal % 105.0F);
                            // slideSteps is kept on the activity; the upward branch uses the local
                            // k instead.
                            this.activity.slideSteps = ((int) this.activity.slideDownTotal / 105);
                            // A level already below 0 is left alone.
                            if (this.activity.brightnessLevel >= 0) {
                                // Clamps at 0.
                                if (this.activity.brightnessLevel - this.activity.slideSteps <= 0) {
                                    this.activity.brightnessLevel = 0;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.brightnessLevel);
                                } else {
                                    this.activity.brightnessLevel -= this.activity.slideSteps;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.brightnessLevel);
                                }
                            }
                        }
                    }
                    // Finger moved up: the distance builds up in slideUpRemainder. Each full 105
                    // px raises brightnessLevel by one, and the remainder carries over.
                    if (this.activity.touchUpY < this.activity.touchDownY) {
                        this.activity.slideUpRemainder += this.activity.touchDownY - this.activity.touchUpY;
                        if (this.activity.slideUpRemainder > 105.0F) {
                            this.activity.slideUpTotal = this.activity.slideUpRemainder;
                            this.activity.slideUpRemainder = (this.activity.slideUpTotal % 105.0F);
                            // For example, a 260 px upward swipe with nothing carried over gives 2
                            // steps and leaves 50 px.
                            k = (int) (this.activity.slideUpTotal / 105.0F);
                            // A level already above 9 is left alone; a sum of 9 or more becomes 9.
                            if (this.activity.brightnessLevel <= 9) {
                                if (this.activity.brightnessLevel + k >= 9) {
                                    this.activity.brightnessLevel = 9;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.brightnessLevel);
                                } else {
                                    this.activity.brightnessLevel += k;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.brightnessLevel);
                                }
                            }
                        }
                    }
                    break;
            }
            // Stops the scroll view from taking the swipe; returning false lets the touched view
            // handle the event as well.
            this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // In mode 1 the method only returns false, so the scroll view may intercept.
        return false;
    }


    final NewFlashActivity activity;
}
