/*
 * A callable that reloads the first page of the square list for a fixed tag.
 */
package unnamed

import com.ht.hantang.viewmodel.SquareViewModel

// 定义一个名为SquareTagLoader的类
class  SquareTagLoader(
    // 持有一个SquareViewModel实例
    private val viewModel: SquareViewModel,
    // 直接从构造函数初始化tag
    private val tag: String
) {
    // 定义invoke运算符，使得SquareTagLoader的实例可以像函数一样被调用
    suspend operator fun invoke() {
        // Always requests page 1.
        viewModel.loadSquareList(1, tag = tag)
    }
}
