/*
 * Holds the arguments to nfcStart: the command string, the window title, and the callbacks for
 * connection, success, failure and window close. nfcStart keeps this object in apiOptions, and
 * nfcNext later overwrites title and command on that same instance.
 */
package uts.sdk.modules.jtfNfc

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ApiOptions(
    /**
     * 发送的指令, 字符串格式
     */
    command: String,
    /**
     * NFC读卡界面标题
     */
    title: String,
    /**
     * 连接成功的回调函数
     */
    connected: () -> Unit,
    /**
     * 成功的回调
     */
    success: (result: ApiResult) -> Unit,
    /**
     * 失败的回调
     */
    fail: (error: ApiFail) -> Unit,
    /**
     * 窗口关闭的回调
     */
    cancel: () -> Unit
    
) : UTSObject() {
    
    @JsonNotNull
    public var command: String = command
    
    @JsonNotNull
    public var title: String = title
    
    public var connected: () -> Unit = connected
    
    public var success: (result: ApiResult) -> Unit = success
    
    /**
     * nfcStart calls fail with code 9010001 or 9010002 when it rejects a request.
     */
    public var fail: (error: ApiFail) -> Unit = fail
    
    public var cancel: () -> Unit = cancel
    
}
