/*
 * Success payload for ApiOptions.success, pairing the response from the device with the command
 * that produced it.
 */
package uts.sdk.modules.jtfNfc

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiResult(
    /**
     * 设备发送的响应结果
     */
    result: String,
    /**
     * 发送的指令
     */
    command: String
) : UTSObject() {
    @JsonNotNull
    public var result: String = result
    
    @JsonNotNull
    public var command: String = command
}
