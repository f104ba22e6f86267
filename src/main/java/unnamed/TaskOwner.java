package unnamed;

/**
 * Something that has a task to run, handed to a DelegatingRunnable.
 */
interface TaskOwner {
    void runTask();
}
