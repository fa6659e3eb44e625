package t2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import java.util.Random;

/** Camera frames for tests: face A, face B or no face, with pixel noise and a small shift per seed. */
public final class FaceFrames {
  public static final int NONE = 0;
  public static final int A = 1;
  public static final int B = 2;
  static final int W = 240;
  static final int H = 320;

  /** A frame as CameraX hands it to an analyzer; its toBitmap() gives the drawn pixels. */
  public static ImageProxy frame(int face, int seed) {
    Random random = new Random(seed);
    // Shifts the face centre by -3..3 pixels on each axis, fixed by the seed, so equal seeds give
    // equal frames.
    int dx = random.nextInt(7) - 3;
    int dy = random.nextInt(7) - 3;
    int[] px = new int[W * H];
    for (int y = 0; y < H; y++) {
      for (int x = 0; x < W; x++) {
        // The face centre is the frame's middle (120, 160) moved by (dx, dy). A NONE frame is
        // plain background grey.
        int c = face == NONE ? 0xC8C8C8 : colour(face, x - 120 - dx, y - 160 - dy);
        // Noise of -8..8 is added equally to all three channels. clamp keeps each channel within
        // 0..255.
        int n = random.nextInt(17) - 8;
        px[y * W + x] = 0xFF000000 | clamp((c >> 16) + n) << 16 | clamp((c >> 8 & 255) + n) << 8 | clamp((c & 255) + n);
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(px, W, H, Bitmap.Config.ARGB_8888);
    // The seed becomes the timestamp, and rotation 0 marks the frame as upright.
    ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(), seed, 0, new Matrix(), 0);
    return new ImageProxy() {
      public Bitmap toBitmap() { return bitmap; }
      public void close() {}
      public Rect getCropRect() { return new Rect(0, 0, W, H); }
      public void setCropRect(Rect rect) {}
      public int getFormat() { return android.graphics.PixelFormat.RGBA_8888; }
      public int getHeight() { return H; }
      public int getWidth() { return W; }
      // There are no planes and no Image, so pixels can only be read through toBitmap().
      public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
      public ImageInfo getImageInfo() { return info; }
      public Image getImage() { return null; }
    };
  }

  /** Colour at (x, y) from the face's centre: A is oval with eyes and mouth, B round with hair and beard. */
  private static int colour(int face, int x, int y) {
    int bg = 0xC8C8C8;
    int skin = 0xE0AC82;
    int dark = 0x3A2A20;
    if (face == A) {
      // An ellipse 60 wide and 80 tall from the centre; everything outside it is background.
      if (x * x / 3600f + y * y / 6400f > 1) return bg;
      // Eyes of radius 9 (9 * 9 = 81) at (±25, -20).
      if (sq(x + 25, y + 20) < 81 || sq(x - 25, y + 20) < 81) return dark;
      // The mouth is the band 41 <= y <= 49 with |x| < 22.
      return y > 40 && y < 50 && Math.abs(x) < 22 ? dark : skin;
    }
    if (x * x / 4900f + y * y / 5625f > 1) return bg;
    // Hair above y = -35. Below y = 30 is beard, except where |x| <= 10.
    if (y < -35 || y > 30 && Math.abs(x) > 10) return dark;
    // Eyes of radius 7 (7 * 7 = 49) at (±35, 10).
    return sq(x + 35, y - 10) < 49 || sq(x - 35, y - 10) < 49 ? dark : skin;
  }

  private static int sq(int x, int y) {
    return x * x + y * y;
  }

  private static int clamp(int v) {
    return Math.max(0, Math.min(255, v));
  }
}
