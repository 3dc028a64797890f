package app.descriptor

import kotlin.jvm.internal.I

/**
 * Descriptor kind, named after its runtime class.
 */
public abstract class NamedDescriptor {
    /**
     * The hash comes from the toString text, so equal names hash equally.
     */
    final override fun hashCode(): Int = toString().hashCode()
    /**
     * The !! throws NullPointerException if the result is null.
     */
    final override fun toString(): String = I.a(javaClass).c()!!
}
