package model;

/** The kind of a model entry's data. */
public interface DataKind {
}
