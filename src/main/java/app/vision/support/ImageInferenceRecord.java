/*
 * Holds one inference's timing and image attributes in final fields, each set once from the
 * matching constructor argument.
 */
package app.vision.support;

/** One image inference: its duration and the image's source, format, size, dimensions and rotation. */
public final class ImageInferenceRecord {
    public final long durationMs;
    public final int imageSource;
    public final int imageFormat;
    public final int imageByteSize;
    public final int imageWidth;
    public final int imageHeight;
    public final int rotationDegrees;

    /**
     * Values are stored without checks, so a negative size or a rotation outside 0 to 359 is kept
     * as given.
     */
    public ImageInferenceRecord(long durationMs, int imageSource, int imageFormat, int imageByteSize,
                                int imageWidth, int imageHeight, int rotationDegrees) {
        this.durationMs = durationMs;
        this.imageSource = imageSource;
        this.imageFormat = imageFormat;
        this.imageByteSize = imageByteSize;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.rotationDegrees = rotationDegrees;
    }
}
