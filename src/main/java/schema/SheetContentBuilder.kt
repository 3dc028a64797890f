/*
 * Wraps a type list as a zero-argument function, deferring the lookup until invoked.
 */
package schema

import reflect.KotlinType
import reflect.ReflectType

/**
 * 返回第一个类型参数的分类器
 */
class SheetContentBuilder(private val types: List<ReflectType>) : () -> KotlinType {
    /**
     * An empty list makes this throw IndexOutOfBoundsException.
     */
    override fun invoke(): KotlinType = types[0].classifier
}
