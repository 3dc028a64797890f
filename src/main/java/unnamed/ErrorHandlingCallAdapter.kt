package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

// 定义一个类 ErrorHandlingCallAdapter，实现 CallAdapter 接口
class ErrorHandlingCallAdapter(
    val responseType: Type?,
    val errorHandlerApp: ErrorHandler
) : CallAdapter<Any, Any> {

    // 重写 responseType 方法，返回响应类型
    override fun responseType(): Type? = responseType

    // 重写 adapt 方法，返回一个自定义的 NetworkResponseCall 对象
    override fun adapt(call: Call<Any>): Any {
        // 将 responseType 转换为 ParameterizedType 类型
        val returnType = responseType as ParameterizedType
        // 返回一个自定义的 NetworkResponseCall 对象
        return NetworkResponseCall(call, returnType, errorHandlerApp)

    }
}
