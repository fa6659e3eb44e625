/*
 * Orders pairs by their second element as a float, highest first, by comparing b before a; kind
 * plays no part.
 */
package comparators;

import kotlin.Pair;

import java.util.Comparator;

/** Orders (embedding, score) pairs best score first. */
public final class ScoreComparator implements Comparator<Pair> {
    public final int kind;

    public ScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Pair a, Pair b) {
        // NaN scores sort first.
        return Float.compare(((Number) b.getSecond()).floatValue(), ((Number) a.getSecond()).floatValue());
    }
}
