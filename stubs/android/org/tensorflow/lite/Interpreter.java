// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite), whose natives run only
// on Android. It stands for a face-embedding model: from a [1][h][w][3] float face crop it computes
// 128 values, a fixed projection (seeded from the model's bytes) of the crop's grey 16x16 thumbnail
// less its mean, so one face gives near embeddings and another face far ones.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Random;

/** Runs the model on one input. */
public class Interpreter implements AutoCloseable {
  private static final int SIDE = 16;
  private final float[][] projection = new float[128][SIDE * SIDE];
  private boolean closed;

  /**
   * Accepts any buffer, while TensorFlow Lite's Interpreter throws on one that holds no valid
   * model.
   */
  public Interpreter(ByteBuffer model) {
    ByteBuffer bytes = model.duplicate();
    bytes.rewind();
    Random random = new Random(bytes.hashCode());
    for (float[] row : projection) {
      for (int i = 0; i < row.length; i++) {
        row[i] = (float) random.nextGaussian();
      }
    }
  }

  public void run(Object input, Object output) {
    if (closed) {
      throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
    }
    float[][][] image = ((float[][][][]) input)[0];
    int h = image.length;
    int w = image[0].length;
    float[] thumb = new float[SIDE * SIDE];
    float mean = 0;
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        float[] p = image[y][x];
        float grey = (p[0] + p[1] + p[2]) / 3;
        thumb[(y * SIDE / h) * SIDE + x * SIDE / w] += grey;
        mean += grey;
      }
    }
    mean /= SIDE * SIDE;
    float[] out = ((float[][]) output)[0];
    for (int k = 0; k < out.length; k++) {
      float v = 0;
      for (int i = 0; i < thumb.length; i++) {
        v += projection[k][i] * (thumb[i] - mean);
      }
      out[k] = v;
    }
  }

  @Override
  public void close() {
    closed = true;
  }
}
