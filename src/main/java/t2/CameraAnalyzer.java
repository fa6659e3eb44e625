package t2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The camera's frame analyzer: each frame goes upright to the face detector; the first face is
 * cropped and handed on as (embedding, quality score, crop), a frame without a face (or one that
 * fails) as noFace().
 */
public final class CameraAnalyzer implements ImageAnalysis.Analyzer {
  private final FaceRecognizer recognizer;
  private final Function3<? super float[], ? super Float, ? super Bitmap, ?> onEmbedding;
  private final Function0<?> noFace;

  public CameraAnalyzer(FaceRecognizer recognizer,
      Function3<? super float[], ? super Float, ? super Bitmap, ?> onEmbedding, Function0<?> noFace) {
    this.recognizer = recognizer;
    this.onEmbedding = onEmbedding;
    this.noFace = noFace;
  }

  @Override
  public void analyze(ImageProxy image) {
    try {
      Bitmap frame = image.toBitmap();
      int rotation = image.getImageInfo().getRotationDegrees();
      if (rotation != 0) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
      }
      Bitmap upright = frame;
      recognizer.detector.process(InputImage.fromBitmap(upright, 0))
          .addOnSuccessListener(Runnable::run, faces -> onFaces(upright, faces))
          .addOnFailureListener(Runnable::run, e -> noFace.invoke())
          .addOnCompleteListener(Runnable::run, task -> image.close());
    } catch (RuntimeException e) {
      image.close();
      noFace.invoke();
    }
  }

  private void onFaces(Bitmap frame, List<Face> faces) {
    if (faces.isEmpty()) {
      noFace.invoke();
      return;
    }
    Rect box = new Rect(faces.get(0).getBoundingBox());
    if (!box.intersect(0, 0, frame.getWidth(), frame.getHeight()) || box.isEmpty()) {
      noFace.invoke();
      return;
    }
    Bitmap crop = Bitmap.createBitmap(frame, box.left, box.top, box.width(), box.height());
    float[] embedding = recognizer.getEmbedding(crop);
    onEmbedding.invoke(embedding, recognizer.getQuality(box, frame.getWidth(), frame.getHeight()), crop);
  }
}
