// Stand-in for WebRTC's StatsReport (not served here). WebRTC calls are not rebuilt, so no
// connection statistics are ever made; the app only names the type in its callbacks.
package org.webrtc;

public class StatsReport {
}
