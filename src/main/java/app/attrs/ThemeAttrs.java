/*
 * Declares five public static int arrays, one per name, and nothing else. The class is abstract
 * and has no constructor of its own, so the arrays are read only through the class. Each array
 * keeps a fixed order of entries.
 */
package app.attrs;

public abstract class ThemeAttrs {

  public static final int[] attrsHeader = new int[] {
    0x10101a5,
    0x101031f,
    0x1010647,
    0x7f030031,
    0x7f030278,
  };

  public static final int[] attrsToolbar = new int[] {
    0x7f03020e,
    0x7f03020f,
    0x7f030210,
    0x7f030211,
    0x7f030212,
    0x7f030213,
    0x7f030214,
  };

  public static final int[] attrsInput = new int[] {
    0x1010532,
    0x1010533,
    0x101053f,
    0x101056f,
    0x1010570,
    0x7f03020c,
    0x7f030215,
    0x7f030216,
    0x7f030217,
    0x7f0304e3,
  };

  public static final int[] attrsButton = new int[] {
    0x101019d,
    0x101019e,
    0x10101a1,
    0x10101a2,
    0x10101a3,
    0x10101a4,
    0x1010201,
    0x101020b,
    0x1010510,
    0x1010511,
    0x1010512,
    0x1010513,
  };

  /**
   * The first entry here is the same value as the first entry of attrsHeader. The two arrays are
   * still separate objects.
   */
  public static final int[] attrsCard = new int[] {
    0x10101a5,
    0x1010514,
  };
}
