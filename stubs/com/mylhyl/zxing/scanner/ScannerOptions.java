// Replacement for the ZXing scanner view (not served here): the scanner's look and camera zoom, kept as set.
package com.mylhyl.zxing.scanner;

public class ScannerOptions {
    public enum LaserStyle { COLOR_LINE }

    private LaserStyle laserStyle;
    private int laserColor;
    private int frameStrokeColor;
    private float frameStrokeWidth;
    private int frameCornerColor;
    private int frameCornerWidth;
    private boolean frameCornerHide;
    private int cameraZoomRatio;

    public static class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setLaserStyle(LaserStyle style, int color) {
            options.laserStyle = style;
            options.laserColor = color;
            return this;
        }

        public Builder setFrameStrokeColor(int color) {
            options.frameStrokeColor = color;
            return this;
        }

        public Builder setFrameStrokeWidth(float width) {
            options.frameStrokeWidth = width;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setFrameCornerWidth(int width) {
            options.frameCornerWidth = width;
            return this;
        }

        public Builder setFrameCornerHide(boolean hide) {
            options.frameCornerHide = hide;
            return this;
        }

        public Builder setCameraZoomRatio(int ratio) {
            options.cameraZoomRatio = ratio;
            return this;
        }

        /** A copy, so later changes to this builder do not touch options already handed to a view. */
        public ScannerOptions build() {
            ScannerOptions copy = new ScannerOptions();
            copy.laserStyle = options.laserStyle;
            copy.laserColor = options.laserColor;
            copy.frameStrokeColor = options.frameStrokeColor;
            copy.frameStrokeWidth = options.frameStrokeWidth;
            copy.frameCornerColor = options.frameCornerColor;
            copy.frameCornerWidth = options.frameCornerWidth;
            copy.frameCornerHide = options.frameCornerHide;
            copy.cameraZoomRatio = options.cameraZoomRatio;
            return copy;
        }
    }
}
