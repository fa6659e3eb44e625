package app.vision.support;

/** Index and range checks against a size. */
public final class IndexChecks {
    private IndexChecks() {}

    public static int checkIndex(int index, int size) {
        return java.util.Objects.checkIndex(index, size);
    }

    public static void checkRange(int from, int to, int size) {
        java.util.Objects.checkFromToIndex(from, to, size);
    }
}
