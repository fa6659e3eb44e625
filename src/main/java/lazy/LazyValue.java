package lazy;

import kotlin.Lazy;

/** A value computed on its first use (Kotlin's Lazy), as CoroutineLauncher.lazy makes it. */
public interface LazyValue<T> extends Lazy<T> {
}
