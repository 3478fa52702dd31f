package app.core.logging.task;

import com.kwai.logger.model.ObiwanConfig;

import java.util.List;

/**
 * Gets the upload tasks the log server's config names.
 */
public interface TaskListHandler {
    void handleTasks(List<ObiwanConfig.Task> tasks);
}
