/*
 * Runnable that carries one pending progress, secondary progress and indeterminate state for a
 * ProgressBar. updateProgress overwrites those values before the runnable runs, and run applies
 * the latest ones through doRefreshProgress. It then stores itself back in the bar's
 * refreshProgressRunnable so the object can be reused.
 */
package com.meizu.common.widget;

class DelayedProgressUpdate implements Runnable {

    final ProgressBar progressBar;
    private int progress, secondaryProgress;
    private boolean indeterminate;

    DelayedProgressUpdate(ProgressBar progressBar, int progress, int secondaryProgress, boolean indeterminate) {
        this.progressBar = progressBar;
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.indeterminate = indeterminate;
    }

    public void updateProgress(int progress, int secondaryProgress, boolean indeterminate) {
        this.progress = progress;
        this.secondaryProgress = secondaryProgress;
        this.indeterminate = indeterminate;
    }

    @Override
    public void run() {
        progressBar.doRefreshProgress(progress, secondaryProgress, indeterminate, true);
        progressBar.refreshProgressRunnable = this;
    }
}
