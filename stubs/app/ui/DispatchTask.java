package app.ui;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Kind 3: the task Material's CarouselLayoutManager posts on a layout change, its private
 * refreshKeylineState, reached through setCarouselAlignment (which sets the same alignment and
 * refreshes the keylines).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final CarouselLayoutManager layoutManager;

    public DispatchTask(int kind, CarouselLayoutManager layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        layoutManager.setCarouselAlignment(layoutManager.getCarouselAlignment());
    }
}
