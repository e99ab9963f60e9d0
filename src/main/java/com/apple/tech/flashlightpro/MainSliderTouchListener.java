package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class MainSliderTouchListener
        implements View.OnTouchListener {
    MainSliderTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * In screen mode, a vertical swipe moves pulseIndex within 0..9. In flash mode, touches are
     * only passed through.
     */
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (!this.activity.hasFlashCopy) {
            switch (paramMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // touchLastX holds the Y of the down event, and touchLastY the Y of the up
                    // event.
                    this.activity.touchDownX = paramMotionEvent.getX();
                    this.activity.touchLastX = paramMotionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.activity.touchDownY = paramMotionEvent.getX();
                    this.activity.touchLastY = paramMotionEvent.getY();
                    int k;
                    // Finger moved down: the distance builds up in scrollOffsetY. Each full 105 px
                    // lowers pulseIndex by one, and the remainder carries over. For example, 250
                    // px gives 2 steps and leaves 40 px.
                    if (this.activity.touchLastX < this.activity.touchLastY) {
                        this.activity.scrollOffsetY += this.activity.touchLastY - this.activity.touchLastX;
                        if (this.activity.scrollOffsetY > 105.0F) {
                            this.activity.scrollVelocityX = this.activity.scrollOffsetY;
                            this.activity.scrollOffsetY = this.activity.scrollVelocityX % 105.0F;
                            this.activity.pulseCount = ((int) this.activity.scrollVelocityX / 105);
                            if (this.activity.pulseIndex >= 0) {
                                k = this.activity.pulseIndex;
                                int m = this.activity.pulseCount;
                                // Clamps at 0, so a large swipe cannot take the index below zero.
                                if (k - m <= 0) {
                                    this.activity.pulseIndex = 0;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.pulseIndex);
                                } else {
                                    k = this.activity.pulseIndex;
                                    int n = this.activity.pulseCount;
                                    this.activity.pulseIndex = (k - n);
                                    MainActivity.updateScreenLevel(this.activity, this.activity.pulseIndex);
                                }
                            }
                        }
                    }
                    // Finger moved up: the distance builds up in scrollVelocityY. Each full 105 px
                    // raises pulseIndex by one, and the remainder carries over.
                    if (this.activity.touchLastY < this.activity.touchLastX) {
                        this.activity.scrollVelocityY += this.activity.touchLastX - this.activity.touchLastY;
                        if (this.activity.scrollVelocityY > 105.0F) {
                            this.activity.scrollOffsetX = this.activity.scrollVelocityY;
                            this.activity.scrollVelocityY = (this.activity.scrollOffsetX % 105.0F);
                            k = (int) (this.activity.scrollOffsetX / 105.0F);
                            if (this.activity.pulseIndex <= 9) {
                                // Clamps at 9. For example, index 8 plus 2 steps becomes 9, not
                                // 10.
                                if (this.activity.pulseIndex + k >= 9) {
                                    this.activity.pulseIndex = 9;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.pulseIndex);
                                } else {
                                    MainActivity localMainActivity = this.activity;
                                    k += localMainActivity.pulseIndex;
                                    localMainActivity.pulseIndex = k;
                                    MainActivity.updateScreenLevel(this.activity, this.activity.pulseIndex);
                                }
                            }
                        }
                    }
                    break;
            }
            // Keeps the enclosing scroll view from taking over the swipe.
            this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returns false so the view still gets the event for its own handling.
        return false;
    }


    final MainActivity activity;
}
