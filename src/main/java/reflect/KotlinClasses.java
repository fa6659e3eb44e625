package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class. */
public final class KotlinClasses {
    private KotlinClasses() {
    }

    public static KClass of(Class<?> cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
