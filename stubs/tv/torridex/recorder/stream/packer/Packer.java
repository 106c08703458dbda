// Stand-in for tv.torridex.recorder.stream.packer.Packer of the maker's recorder library (not in
// this repository): the type of what wraps encoded frames for a Sender. The recorder stand-in
// encodes no video, so nothing is packed through it.
package tv.torridex.recorder.stream.packer;

public interface Packer {
}
