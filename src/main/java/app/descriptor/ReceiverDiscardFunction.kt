/*
 * A do-nothing callback that accepts an AdErrorInfo and ignores it.
 */
package app.descriptor

object ReceiverDiscardFunction : (AdErrorInfo) -> Unit {
    override fun invoke(receiver: AdErrorInfo) = Unit
}
