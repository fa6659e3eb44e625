// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection), which is not served
// here: the one option the app's face recognizer sets.
package com.google.mlkit.vision.face;

/** Settings of a face detector. */
public class FaceDetectorOptions {
  final float minFaceSize;

  private FaceDetectorOptions(float minFaceSize) {
    this.minFaceSize = minFaceSize;
  }

  /** Builds the options. */
  public static class Builder {
    private float minFaceSize = 0.1f;

    public Builder setMinFaceSize(float minFaceSize) {
      this.minFaceSize = minFaceSize;
      return this;
    }

    public FaceDetectorOptions build() {
      return new FaceDetectorOptions(minFaceSize);
    }
  }
}
