/*
 * Restarts a DotView's dot animation each time the animator it listens to ends. The start, cancel
 * and repeat callbacks do nothing.
 */
package com.meizu.flyme.remotecontrolphone.widget;

import android.animation.Animator;

import java.lang.ref.WeakReference;

class DotAnimatorListener implements Animator.AnimatorListener {
    /**
     * A weak reference, so a running animator does not keep the view alive. Once the view is
     * collected, onAnimationEnd does nothing.
     */
    private WeakReference<DotView> viewRef;

    public DotAnimatorListener(DotView view) {
        viewRef = new WeakReference<DotView>(view);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DotView view = viewRef.get();
        if (view != null) {
            view.resumeDotAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
