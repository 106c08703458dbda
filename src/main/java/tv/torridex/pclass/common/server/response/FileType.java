/*
 * Tag values compared against the tag parameter and stored in listings.
 */
package tv.torridex.pclass.common.server.response;

public interface FileType {
    int TAG_MICROCOURSE = 0;
    int TAG_TARGET = 1;
    int TAG_RECORD = 2;   // 记录
}
