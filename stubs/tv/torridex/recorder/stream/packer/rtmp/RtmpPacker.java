// Stand-in for tv.torridex.recorder.stream.packer.rtmp.RtmpPacker of the maker's recorder library
// (not in this repository): the packer for RTMP (FLV tags). RTMP streaming is not rebuilt; it
// holds the audio parameters it is given.
package tv.torridex.recorder.stream.packer.rtmp;

import tv.torridex.recorder.stream.packer.Packer;

public class RtmpPacker implements Packer {

    private int mSampleRate;
    private int mSampleSize;
    private boolean mStereo;

    /**
     * @param sampleRate in Hz
     * @param sampleSize bits per sample
     * @param isStereo   two channels, else one
     */
    public void initAudioParams(int sampleRate, int sampleSize, boolean isStereo) {
        mSampleRate = sampleRate;
        mSampleSize = sampleSize;
        mStereo = isStereo;
    }
}
