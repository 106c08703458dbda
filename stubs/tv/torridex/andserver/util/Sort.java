// Replaces tv.torridex.andserver.util.Sort of the maker's embedded HTTP server (not in this
// repository): the order of a file listing.
package tv.torridex.andserver.util;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class Sort {

    /**
     * When true, sortFiles puts the most recently modified file first.
     */
    public static boolean IsReverse = false;

    /**
     * Sorts the array in place by last-modified time, then by name, oldest first unless
     * IsReverse; returns it.
     */
    public static File[] sortFiles(File[] files) {
        Comparator<File> order = (a, b) -> {
            int byTime = Long.compare(a.lastModified(), b.lastModified());
            return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
        };
        Arrays.sort(files, IsReverse ? order.reversed() : order);
        return files;
    }
}
