package jp.co.pelvelia.task;

/**
 * Receives the response body of a task on the main thread; null when the request failed.
 */
public interface TaskCallback {
    void onTaskComplete(String result);
}
