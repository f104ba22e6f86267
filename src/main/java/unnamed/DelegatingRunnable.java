/*
 * Wraps a TaskOwner as a Runnable; each run() forwards to its runTask().
 */
package unnamed;

final class DelegatingRunnable implements Runnable {
    private TaskOwner target;

    DelegatingRunnable(TaskOwner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.runTask();
    }
}
