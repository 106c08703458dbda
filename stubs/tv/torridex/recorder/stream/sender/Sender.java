// Stand-in for tv.torridex.recorder.stream.sender.Sender of the maker's recorder library (not in
// this repository): the type of what sends packed frames to a streaming server. Nothing is sent
// through the recorder stand-in.
package tv.torridex.recorder.stream.sender;

public interface Sender {
}
