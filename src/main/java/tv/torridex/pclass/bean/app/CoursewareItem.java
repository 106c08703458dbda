package tv.torridex.pclass.bean.app;

import android.support.annotation.NonNull;

import java.io.File;

import tv.torridex.pclass.common.server.ServerConfig;

/**
 * A courseware file: a local file, a file on the server (it has a url and an id), or both. A
 * server file is kept locally under the "target" folder with its file name.
 */
public class CoursewareItem implements Comparable<CoursewareItem> {
    private String id;
    private String url;
    private String filename;
    private String path;
    private String contentType;
    private long size;
    /**
     * Last change, in milliseconds.
     */
    private long timeStamp;

    /**
     * A local file.
     */
    public CoursewareItem(File file) {
        filename = file.getName();
        path = file.getAbsolutePath();
        size = file.length();
        timeStamp = file.lastModified();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * The local file; for a server file not yet kept, where it is downloaded to.
     */
    public String getPath() {
        // A path that has been set wins. Otherwise it is derived from filename on each call, e.g.
        // lesson.pdf under the target folder.
        return path != null ? path : new File(ServerConfig.getDir("target"), filename).getAbsolutePath();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getSize() {
        return size;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Newest first, then by name.
     */
    @Override
    public int compareTo(@NonNull CoursewareItem other) {
        // The arguments are swapped so that larger timestamps, the newer files, come first.
        int byTime = Long.compare(other.timeStamp, timeStamp);
        // String.valueOf turns a null filename into "null", so a nameless item sorts as that word
        // rather than throwing.
        return byTime != 0 ? byTime : String.valueOf(filename).compareTo(String.valueOf(other.filename));
    }

    /**
     * The same file name is the same file, so a server file matches its local copy.
     */
    @Override
    public boolean equals(Object o) {
        // An item without a filename is equal only to itself.
        return this == o || o instanceof CoursewareItem && filename != null
                && filename.equals(((CoursewareItem) o).filename);
    }

    @Override
    public int hashCode() {
        // Hashes the filename only, matching equals; nameless items hash to 0.
        return filename != null ? filename.hashCode() : 0;
    }
}
