package app.tasks;

import java.util.logging.Logger;

/** Runs task queues; its logger records what the tasks do. */
public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    /**
     * The class cannot be instantiated; only its static logger is used.
     */
    private TaskRunner() {}
}
