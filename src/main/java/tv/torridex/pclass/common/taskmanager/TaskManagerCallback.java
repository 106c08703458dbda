package tv.torridex.pclass.common.taskmanager;

/**
 * Told by {@link TasksManager} when the download states can be read anew, e.g. once the download
 * service is connected; may be called off the main thread.
 */
public interface TaskManagerCallback {
    /**
     * Called on both connect and disconnect with no state passed, so an implementation reloads
     * every row.
     */
    void postNotifyDataChanged();
}
