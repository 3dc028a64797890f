/*
 * A no-argument function object that returns null on every call.
 */
package app.painter

object NullProvider : () -> Any? {

    override fun invoke(): Any? = null
}
