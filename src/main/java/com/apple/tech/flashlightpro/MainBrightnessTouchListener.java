package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class MainBrightnessTouchListener
        implements View.OnTouchListener {
    MainBrightnessTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // A horizontal swipe changes level within 0..9. touchDownX holds the down X and touchDownY
        // the up X.
        switch (paramMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.touchDownX = paramMotionEvent.getX();
                this.activity.touchLastX = paramMotionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                MainActivity.playStrobeSound(this.activity);
                this.activity.touchDownY = paramMotionEvent.getX();
                this.activity.touchLastY = paramMotionEvent.getY();
                // Finger moved right: the distance builds up in scrollStartY. Each full 105 px
                // lowers level by one, and the remainder carries over. For example, 230 px gives 2
                // steps and leaves 20 px.
                if (this.activity.touchDownX < this.activity.touchDownY) {
                    this.activity.scrollStartY += this.activity.touchDownY - this.activity.touchDownX;
                    if (this.activity.scrollStartY > 105.0F) {
                        this.activity.scrollTotalY = this.activity.scrollStartY;
                        this.activity.scrollStartY = this.activity.scrollTotalY % 105.0F;
                        int k = (int) this.activity.scrollTotalY / 105;
                        if (this.activity.level >= 0) {
                            int m = this.activity.level - k;
                            // Clamps at 0 before applyLevel.
                            if (m <= 0) {
                                this.activity.level = 0;
                                this.activity.applyLevel();
                            } else {
                                int n = this.activity.level - k;
                                this.activity.level = n;
                                this.activity.applyLevel();
                            }
                        }
                    }
                }
                // Finger moved left: the distance builds up in scrollEndY. Each full 105 px raises
                // level by one, and the remainder carries over.
                if (this.activity.touchDownY < this.activity.touchDownX) {
                    this.activity.scrollEndY += this.activity.touchDownX - this.activity.touchDownY;
                    if (this.activity.scrollEndY > 105.0F) {
                        this.activity.scrollEndX = this.activity.scrollEndY;
                        this.activity.scrollEndY = (this.activity.scrollEndX % 105.0F);
                        int k = (int) (this.activity.scrollEndX / 105.0F);
                        if (this.activity.level <= 9) {
                            // Clamps at 9. This keeps 40 * (10 - level) in ScreenBlinkTask at 40
                            // ms or more.
                            if (this.activity.level + k >= 9) {
                                this.activity.level = 9;
                                this.activity.applyLevel();
                            } else {
                                MainActivity localMainActivity = this.activity;
                                int m = localMainActivity.level + k;
                                localMainActivity.level = m;
                                this.activity.applyLevel();
                            }
                        }
                    }
                }
                break;
        }
        // Stops the scroll view from stealing the gesture; returning false leaves the event to the
        // view.
        this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }


    final MainActivity activity;
}
