package core

/** A pair of values, readable as fields from Java and destructurable from Kotlin. */
data class EmbeddingPair<A, B>(@JvmField val first: A, @JvmField val second: B)
