// Replaces tv.torridex.recorder.configuration.CameraConfiguration of the maker's recorder library
// (not in this repository): which camera to use and how the picture is turned.
package tv.torridex.recorder.configuration;

public final class CameraConfiguration {

    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }

    public enum Facing {
        FRONT, BACK
    }

    public final Orientation orientation;
    public final Facing facing;

    private CameraConfiguration(Builder builder) {
        orientation = builder.orientation;
        facing = builder.facing;
    }

    /**
     * Defaults to the front camera in portrait.
     */
    public static class Builder {
        private Orientation orientation = Orientation.PORTRAIT;
        private Facing facing = Facing.FRONT;

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setFacing(Facing facing) {
            this.facing = facing;
            return this;
        }

        public CameraConfiguration build() {
            return new CameraConfiguration(this);
        }
    }
}
