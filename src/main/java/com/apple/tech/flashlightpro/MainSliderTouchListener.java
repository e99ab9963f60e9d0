/*
 * Turns vertical swipes on a MainActivity view into steps of brightnessLevel, clamped to 0..9, and
 * pushes each new value through MainActivity.updateScreenLevel. It works only while flashMode is
 * false. Swipe distance builds up across gestures in separate up and down remainder fields on the
 * activity. The touch points go into the same touchDown and touchUp fields that
 * MainBrightnessTouchListener writes.
 */
package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class MainSliderTouchListener
        implements View.OnTouchListener {
    MainSliderTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * In screen mode, a vertical swipe moves brightnessLevel within 0..9. In flash mode, touches
     * are only passed through.
     */
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // In flash mode the event is neither recorded nor kept from the scroll view.
        if (!this.activity.flashMode) {
            switch (paramMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // X is stored as well, though only the Y values decide the step.
                    this.activity.touchDownX = paramMotionEvent.getX();
                    this.activity.touchDownY = paramMotionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.activity.touchUpX = paramMotionEvent.getX();
                    this.activity.touchUpY = paramMotionEvent.getY();
                    int k;
                    // Finger moved down: the distance builds up in slideDownRemainder. Each full
                    // 105 px lowers brightnessLevel by one, and the remainder carries over. For
                    // example, 250 px gives 2 steps and leaves 40 px.
                    if (this.activity.touchDownY < this.activity.touchUpY) {
                        this.activity.slideDownRemainder += this.activity.touchUpY - this.activity.touchDownY;
                        // A remainder of exactly 105 px is not above the limit, so it waits for
                        // the next swipe before making a step.
                        if (this.activity.slideDownRemainder > 105.0F) {
                            this.activity.slideDownTotal = this.activity.slideDownRemainder;
                            this.activity.slideDownRemainder = this.activity.slideDownTotal % 105.0F;
                            // slideSteps is stored on the activity, while the upward branch uses
                            // the local k.
                            this.activity.slideSteps = ((int) this.activity.slideDownTotal / 105);
                            // A brightnessLevel already below 0 is not touched.
                            if (this.activity.brightnessLevel >= 0) {
                                if (this.activity.brightnessLevel - this.activity.slideSteps <= 0) {
                                    this.activity.brightnessLevel = 0;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.brightnessLevel);
                                } else {
                                    this.activity.brightnessLevel -= this.activity.slideSteps;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.brightnessLevel);
                                }
                            }
                        }
                    }
                    // Finger moved up: the distance builds up in slideUpRemainder. Each full 105
                    // px raises brightnessLevel by one, and the remainder carries over.
                    if (this.activity.touchUpY < this.activity.touchDownY) {
                        this.activity.slideUpRemainder += this.activity.touchDownY - this.activity.touchUpY;
                        if (this.activity.slideUpRemainder > 105.0F) {
                            // For example, 60 px left over plus a new 100 px swipe gives 160 px,
                            // which makes one step and carries 55 px over.
                            this.activity.slideUpTotal = this.activity.slideUpRemainder;
                            this.activity.slideUpRemainder = (this.activity.slideUpTotal % 105.0F);
                            k = (int) (this.activity.slideUpTotal / 105.0F);
                            if (this.activity.brightnessLevel <= 9) {
                                // A sum of 9 or more is clamped to 9; a level above 9 is not
                                // touched.
                                if (this.activity.brightnessLevel + k >= 9) {
                                    this.activity.brightnessLevel = 9;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.brightnessLevel);
                                } else {
                                    this.activity.brightnessLevel += k;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.brightnessLevel);
                                }
                            }
                        }
                    }
                    break;
            }
            // Keeps the scroll view from intercepting the swipe; returning false leaves the event
            // unconsumed for the view's own handling.
            this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }


    final MainActivity activity;
}
