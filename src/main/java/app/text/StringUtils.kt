package app.text

/**
 * The kotlin.text string functions in the shape the decompiled callers use them
 * (`StringUtils.isBlank(s)`, `StringUtils.split(s, new String[]{"&"})` …); each is the library's own.
 */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isEmpty(text: CharSequence): Boolean = text.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun takeLast(n: Int, text: String): String = text.takeLast(n)
}
