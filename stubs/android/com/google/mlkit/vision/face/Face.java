// Stand-in for ML Kit's Face (com.google.mlkit:face-detection), which is not served here: the
// face's bounding box, the one member the app's face recognizer reads.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** A face found by the detector. */
public class Face {
  private final Rect boundingBox;

  Face(Rect boundingBox) {
    this.boundingBox = boundingBox;
  }

  public Rect getBoundingBox() {
    return boundingBox;
  }
}
