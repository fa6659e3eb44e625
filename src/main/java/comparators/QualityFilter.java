package comparators;

import core.EmbeddingPair;

import java.util.Comparator;

/** Orders (embedding, score) pairs best score first. */
public final class QualityFilter implements Comparator<EmbeddingPair> {
    public final int kind;

    public QualityFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(EmbeddingPair a, EmbeddingPair b) {
        return Float.compare(((Number) b.second).floatValue(), ((Number) a.second).floatValue());
    }
}
