// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection): ML Kit is not served here
// and its detector runs only on Android. This detector finds the one region of a frame that stands
// out from the background (the colour along the frame's border), or no face on a plain frame.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.ArrayList;
import java.util.List;

/** Gives face detectors. */
public class FaceDetection {
  private FaceDetection() {}

  public static FaceDetector getClient(FaceDetectorOptions options) {
    return new FaceDetector() {
      private boolean closed;

      @Override
      public Task<List<Face>> process(InputImage image) {
        if (closed) {
          return Tasks.forException(new IllegalStateException("Detector is closed"));
        }
        return Tasks.forResult(find(image.getBitmapInternal(), options.minFaceSize));
      }

      @Override
      public void close() {
        closed = true;
      }
    };
  }

  /** The bounding box of the rows and columns where enough pixels differ from the border colour. */
  static List<Face> find(Bitmap bitmap, float minFaceSize) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] px = new int[w * h];
    bitmap.getPixels(px, 0, w, 0, 0, w, h);
    long[] sum = new long[3];
    for (int x = 0; x < w; x++) {
      add(sum, px[x]);
      add(sum, px[(h - 1) * w + x]);
    }
    int n = 2 * w;
    int[] bg = {(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    int[] rows = new int[h];
    int[] cols = new int[w];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int c = px[y * w + x];
        int d = Math.abs(((c >> 16) & 255) - bg[0]) + Math.abs(((c >> 8) & 255) - bg[1]) + Math.abs((c & 255) - bg[2]);
        if (d > 60) {
          rows[y]++;
          cols[x]++;
        }
      }
    }
    Rect box = new Rect(span(cols, h / 20 + 1, true), span(rows, w / 20 + 1, true),
        span(cols, h / 20 + 1, false), span(rows, w / 20 + 1, false));
    List<Face> faces = new ArrayList<>();
    // Reports at most one face, while ML Kit's detector reports every face it finds.
    if (box.width() >= minFaceSize * Math.min(w, h) && box.height() >= minFaceSize * Math.min(w, h)) {
      faces.add(new Face(box));
    }
    return faces;
  }

  private static void add(long[] sum, int c) {
    sum[0] += (c >> 16) & 255;
    sum[1] += (c >> 8) & 255;
    sum[2] += c & 255;
  }

  /** The first (or past the last) index whose count reaches min; 0 when none does. */
  private static int span(int[] counts, int min, boolean first) {
    for (int i = 0; i < counts.length; i++) {
      int j = first ? i : counts.length - 1 - i;
      if (counts[j] >= min) {
        return first ? j : j + 1;
      }
    }
    return 0;
  }
}
