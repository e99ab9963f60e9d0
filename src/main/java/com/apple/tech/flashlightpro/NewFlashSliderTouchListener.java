package com.apple.tech.flashlightpro;

import android.view.MotionEvent;
import android.view.View;

final class NewFlashSliderTouchListener implements View.OnTouchListener {
    NewFlashSliderTouchListener(NewFlashActivity paramNewFlashActivity) {
        this.activity = paramNewFlashActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Swipes are ignored in mode 1. In other modes a vertical swipe moves pendingStep within
        // 0..9.
        if (this.activity.mode != 1) {
            switch (paramMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.activity.touchDownX = paramMotionEvent.getX();
                    this.activity.touchDownY = paramMotionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.activity.touchUpX = paramMotionEvent.getX();
                    this.activity.touchUpY = paramMotionEvent.getY();
                    int k;
                    // Finger moved down: the distance builds up in spareStepY. Each full 105 px
                    // lowers pendingStep by one, and the remainder carries over. For example, 320
                    // px gives 3 steps and leaves 5 px.
                    if (this.activity.touchDownY < this.activity.touchUpY) {
                        NewFlashActivity localNewFlashActivity1 = this.activity;
                        float f1 = localNewFlashActivity1.spareStepY;
                        float f2 = this.activity.touchUpY - this.activity.touchDownY;
                        localNewFlashActivity1.spareStepY = (f1 + f2);
                        if (this.activity.spareStepY > 105.0F) {
                            this.activity.spareX = this.activity.spareStepY;
                            this.activity.spareStepY = (this.activity.spareX % 105.0F);
                            this.activity.pendingLevel = ((int) this.activity.spareX / 105);
                            if (this.activity.pendingStep >= 0) {
                                k = this.activity.pendingStep;
                                int m = this.activity.pendingLevel;
                                // Clamps at 0; pendingLevel here holds the step count of this
                                // swipe.
                                if (k - m <= 0) {
                                    this.activity.pendingStep = 0;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.pendingStep);
                                } else {
                                    NewFlashActivity localNewFlashActivity2 = this.activity;
                                    k = localNewFlashActivity2.pendingStep - this.activity.pendingLevel;
                                    localNewFlashActivity2.pendingStep = k;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.pendingStep);
                                }
                            }
                        }
                    }
                    // Finger moved up: the distance builds up in spareY. Each full 105 px raises
                    // pendingStep by one, and the remainder carries over.
                    if (this.activity.touchUpY < this.activity.touchDownY) {
                        NewFlashActivity localNewFlashActivity1 = this.activity;
                        float f1 = localNewFlashActivity1.spareY;
                        float f2 = this.activity.touchDownY - this.activity.touchUpY;
                        localNewFlashActivity1.spareY = (f1 + f2);
                        if (this.activity.spareY > 105.0F) {
                            this.activity.spareStepX = this.activity.spareY;
                            this.activity.spareY = (this.activity.spareStepX % 105.0F);
                            k = (int) (this.activity.spareStepX / 105.0F);
                            if (this.activity.pendingStep <= 9) {
                                // Clamps at 9. For example, step 7 plus 4 becomes 9.
                                if (this.activity.pendingStep + k >= 9) {
                                    this.activity.pendingStep = 9;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.pendingStep);
                                } else {
                                    NewFlashActivity localNewFlashActivity2 = this.activity;
                                    localNewFlashActivity2.pendingStep += k;
                                    NewFlashActivity.applyFlashLevel(this.activity, this.activity.pendingStep);
                                }
                            }
                        }
                    }
                    break;
            }
            // Keeps the scroll view from taking over, and returns false so the view still sees the
            // event.
            this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }


    final NewFlashActivity activity;
}
