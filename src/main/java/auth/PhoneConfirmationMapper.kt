/*
 * Converts Rx values by mode. Mode 0 maps a phone confirmation error to a
 * ProxyPhoneConfirmationResult, and any other mode wraps an OpenOptionResult's data in an
 * Optional. The companion adds a helper that finishes a vector path with two relative lines and a
 * close.
 */
package auth

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import app.lambda.ProtocolErrorParser
import app.util.GsonHolder
import com.quavenor.core.Core
import com.quavenor.core.microservices.kyc.response.ProxyPhoneConfirmationResult
import com.quavenor.core.microservices.kyc.response.ProxyPhoneConfirmationResultMessage
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import io.reactivex.functions.Function

/**
 * 手机号码确认
 * 通过mode匹配实际的桥接对象
 */
class PhoneConfirmationMapper(val mode:Int) : Function<Any, Any> {
    /**
     * In mode 0, the reason, or failing that the description, of a parsed protocol error is read
     * as JSON into a result message. No text, a null message or a null result all give an empty
     * ProxyPhoneConfirmationResult. If reading the text throws, the original throwable is rethrown
     * instead.
     */
    override fun apply(it: Any): Any {
        when(mode){
            0 ->{
                (it as Throwable).let { ex ->
                    return ProtocolErrorParser.parse(ex)
                        ?.let { error -> error.reason ?: error.description }
                        ?.let { message ->
                            runCatching {
                                Core.appHolder.getInstance() as IQHorApplication
                                (GsonHolder.parser().parse(
                                    ProxyPhoneConfirmationResultMessage::class.java,
                                    message
                                ) as ProxyPhoneConfirmationResultMessage?)?.result()
                            }.getOrElse {
                                // 解析失败时抛出原始错误
                                throw ex
                            }
                        }
                        ?: ProxyPhoneConfirmationResult()
                }
            }
        }
        return Optional.of((it as OpenOptionResult).data())
    }

    companion object {
        // 依次画两段相对直线并闭合路径，返回路径节点
        @JvmStatic
        fun closeWithTwoLines(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
            // Both offsets are relative to the current point, so the second line starts where the
            // first one ends.
            builder.lineToRelative(dx1, dy1)
            builder.lineToRelative(dx2, dy2)
            builder.close()
            return builder.nodes
        }
    }
}
