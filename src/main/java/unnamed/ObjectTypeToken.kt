/*
 * A Gson TypeToken subclass that captures Any as its type argument.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
