package unnamed;

import java.util.ArrayDeque;

/**
 * The session's queue of pending tasks, run in the order they were added.
 */
public final class TaskQueue extends ArrayDeque<Runnable> {
}
