/*
 * Wraps another descriptor together with a ReflectElement and forwards nullability, kind and every
 * element query to the wrapped descriptor. Only displayName differs: it appends a value taken from
 * kClass inside angle brackets. Equality needs both the wrapped descriptor and kClass to match.
 */
package app.descriptor

import kotlin.jvm.internal.i_2
import reflect.ReflectElement

internal class ContextDescriptor(
    original: SheetContentBuilder,
    val kClass: ReflectElement,
) : Descriptor {
    val original: Descriptor = original

    override val isNullable: Boolean get() = original.isNullable
    override val kind: NamedDescriptor get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)

    override val displayName = "${original.name}<${(kClass as i_2).c()}>"

    override fun equals(other: Any?): Boolean {
        // Null or any object that is not a ContextDescriptor is never equal.
        val o = (other as? ContextDescriptor) ?: return false
        return original == o.original && o.kClass == kClass
    }

    override fun hashCode(): Int = 31 * kClass.hashCode() + displayName.hashCode()

    override fun toString(): String =
        "ContextDescriptor(kClass: $kClass, original: $original)"
}
