package events;

/**
 * Answers network.ConnectionState's config download (mode 0).
 */
public interface ResultCallback {
    void onConfigLoaded(String body);

    void onConfigFailed();
}
