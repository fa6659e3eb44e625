// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which is not served here:
// just the members the app's face recognizer and the stand-in detector call.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/** An upright frame handed to an ML Kit detector. */
public class InputImage {
  private final Bitmap bitmap;
  private final int rotationDegrees;

  private InputImage(Bitmap bitmap, int rotationDegrees) {
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
  }

  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    return new InputImage(bitmap, rotationDegrees);
  }

  public Bitmap getBitmapInternal() {
    return bitmap;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}
