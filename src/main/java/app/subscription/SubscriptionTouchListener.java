/*
 * Touch listener with two behaviours chosen by $r8$classId. Id 0 treats screen as a
 * SubscriptionBaseActivity and consumes the touch after performClick. Any other id treats screen
 * as a TapTracker and times finger lifts. The object in screen must match its id, or the cast
 * throws ClassCastException.
 */
package app.subscription;

import android.view.MotionEvent;
import android.view.View;

import Y3.TapTracker;

import f8.Intrinsics;

public final class SubscriptionTouchListener implements View.OnTouchListener {
    public final int $r8$classId;
    public final Object screen;

    public SubscriptionTouchListener(int i, Object obj) {
        this.$r8$classId = i;
        this.screen = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.$r8$classId) {
            case 0:
                SubscriptionBaseActivity subscriptionBaseActivity = (SubscriptionBaseActivity) this.screen;
                Intrinsics.checkNotNullParameter("this$0", subscriptionBaseActivity);
                io.realm.f_2.n(subscriptionBaseActivity);
                view.performClick();
                return true;
            default:
                TapTracker tapTracker = (TapTracker) this.screen;
                tapTracker.getClass();
                // Action 1 is MotionEvent.ACTION_UP, so only the lift is timed.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = tapTracker.lastTapTime;
                    long j2 = currentTimeMillis - j;
                    boolean z = true;
                    // Example: with the last tap at 1000 ms and this one at 1250 ms, the gap is
                    // 250. That is inside 0 to 300, so active stays true from the last tap when
                    // handleTap runs. At 1400 ms the gap is 400, so active is set false first. A
                    // negative gap, from a clock set back, counts as outside the window.
                    if (j2 > 300 || j2 < 0) {
                        z = false;
                    }
                    if (!z) {
                        tapTracker.active = false;
                    }
                    tapTracker.handleTap();
                    tapTracker.active = true;
                    // The clock is read again after handleTap, so time spent inside handleTap is
                    // not counted in the next gap.
                    tapTracker.lastTapTime = System.currentTimeMillis();
                }
                // Returning false leaves the event unconsumed.
                return false;
        }
    }
}
