package scopes

/** Index checks. */
object ViewModelScopes {
    /** Checks that index is within 0 until size and returns it. */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index ($index) must be less than size ($size)")
        return index
    }
}
