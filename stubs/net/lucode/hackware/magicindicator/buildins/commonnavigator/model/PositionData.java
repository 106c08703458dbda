// Small replacement for net.lucode.hackware.magicindicator: where a title sits in the navigator,
// whole and by its text, for the indicator to follow.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mRight, mContentLeft, mContentRight;
}
