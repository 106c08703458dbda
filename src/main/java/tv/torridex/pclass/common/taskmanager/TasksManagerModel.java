package tv.torridex.pclass.common.taskmanager;

/**
 * One file the courseware list can download: the task id FileDownloader gives url and path, the
 * file name and where it is saved.
 */
public class TasksManagerModel {
    /**
     * Set by addTask from url and path; lookups through TasksManager.get use this id as text.
     */
    private int id;
    private String name;
    private String url;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
