package model;

/** The type of a model entry's data. */
public interface DataType {
}
