package t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraAnalyzerTest {
  private final List<float[]> embeddings = new ArrayList<>();
  private int noFace;

  private void analyze(CameraManager manager, int face, int seed) {
    new CameraAnalyzer(manager, (embedding, score, crop) -> {
      assertTrue(score > 0.5f);
      embeddings.add(embedding);
      return Unit.INSTANCE;
    }, () -> {
      noFace++;
      return Unit.INSTANCE;
    }).analyze(FaceFrames.frame(face, seed));
  }

  private static double distance(float[] a, float[] b) {
    double sum = 0;
    for (int i = 0; i < a.length; i++) {
      sum += (a[i] - b[i]) * (a[i] - b[i]);
    }
    return Math.sqrt(sum);
  }

  @Test
  public void sameFaceGivesNearEmbeddingsAndAnotherFaceFarOnes() throws Exception {
    CameraManager manager = new CameraManager(RuntimeEnvironment.getApplication());
    analyze(manager, FaceFrames.A, 1);
    analyze(manager, FaceFrames.A, 2);
    analyze(manager, FaceFrames.B, 3);
    analyze(manager, FaceFrames.B, 4);
    assertEquals(4, embeddings.size());
    assertTrue(distance(embeddings.get(0), embeddings.get(1)) < 0.3);
    assertTrue(distance(embeddings.get(2), embeddings.get(3)) < 0.3);
    assertTrue(distance(embeddings.get(0), embeddings.get(2)) > 0.6);
  }

  @Test
  public void frameWithoutFaceReportsNoFace() throws Exception {
    analyze(new CameraManager(RuntimeEnvironment.getApplication()), FaceFrames.NONE, 5);
    assertEquals(1, noFace);
    assertTrue(embeddings.isEmpty());
  }

  @Test
  public void missingModelFailsTheRecognizer() {
    Context noModel = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public AssetManager getAssets() {
        return Resources.getSystem().getAssets();
      }
    };
    assertThrows(FileNotFoundException.class, () -> new CameraManager(noModel));
  }
}
