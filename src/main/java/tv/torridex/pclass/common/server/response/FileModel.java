/*
 * Plain record serialized to JSON for each listed file.
 */
package tv.torridex.pclass.common.server.response;

class FileModel {
    public String filename;
    public String type;
    public int tag;
}
