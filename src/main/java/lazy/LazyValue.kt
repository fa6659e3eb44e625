package lazy

/** A value computed on first use (Kotlin's synchronized lazy). */
class LazyValue<out T>(initializer: () -> T) : Lazy<T> by kotlin.lazy(initializer)
