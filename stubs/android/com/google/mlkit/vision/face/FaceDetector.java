// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection), which is not served here:
// the members the app's face recognizer calls.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.List;

/** Finds the faces in a frame. */
public interface FaceDetector extends Closeable {
  Task<List<Face>> process(InputImage image);

  @Override
  void close();
}
