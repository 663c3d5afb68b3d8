/*
 * Drives the rounds between the server and the card. nfcRequest posts and parses a Result.
 * nfcRound either finishes on an empty command list, or sends the commands one at a time and
 * collects each answer before sending the next. The answers then go back to the server with first
 * set to false. A failure at any step ends the NFC screen and calls params.fail.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.jtfNfc.ApiFail
import uts.sdk.modules.jtfNfc.ApiOptions
import uts.sdk.modules.jtfNfc.ApiResult
import uts.sdk.modules.jtfNfc.apiOptions
import uts.sdk.modules.jtfNfc.nfcEnd
import uts.sdk.modules.jtfNfc.nfcNext
import uts.sdk.modules.jtfNfc.nfcStart

/**
 * Runs a card operation: the server gives the card commands round by round, the NFC screen sends
 * them to the card, and the answers go back to the server until it gives the result.
 */
fun start(params: NFCParams) {
	nfcRequest("/app/api/anon/nfc/begin", _uO("txcode" to params.txcode, "bizData" to params.bizData), params, true)
}

private fun nfcRequest(path: String, data: Any, params: NFCParams, first: Boolean) {
	request(RequestOptions<Any>(url = concatBaseURL(path), method = "POST", data = data, success = fun(res: RequestSuccess<Any>) {
		val result = JSON.parseType<Result<NFCResParams>>(JSON.stringify(res.data), NfcResultTypeToken().type)
		// A reply that fails to parse, has success false or has no result ends the operation,
		// using the server's message or 读卡失败.
		if (result == null || !result.success || result.result == null) {
			nfcFail(params, requireNotNullElse(result?.message, "读卡失败"))
			return
		}
		nfcRound(params, result.result!!, first)
	}, fail = fun(err: RequestFail) {
		nfcFail(params, err.errMsg)
	}))
}

private fun nfcFail(params: NFCParams, message: String) {
	nfcEnd()
	params.fail(message)
}

private fun nfcRound(params: NFCParams, res: NFCResParams, first: Boolean) {
	if (res.cmds.length == 0) {
		nfcEnd()
		params.success(res.bizData)
		return
	}
	val answers = UTSArray<String>()
	val onResult = fun(result: ApiResult) {
		answers.push(result.result)
		// For example, with 3 commands the first answer makes the length 1, so cmds[1] is sent
		// next. After the third answer, the array is posted.
		if (answers.length < res.cmds.length) {
			nfcSend(params, res.txcodeTitle, res.cmds[answers.length])
			return
		}
		nfcRequest("/app/api/anon/nfc/result", JSON.parseObject(JSON.stringify(NFCReqParams(cmds = answers, txcode = res.txcode, bizData = res.bizData)))!!, params, false)
	}
	// Only the first round opens the NFC screen, with cmds[0] as its first command.
	if (first) {
		nfcStart(ApiOptions(command = res.cmds[0], title = res.txcodeTitle, connected = fun() {}, success = onResult, fail = fun(err: ApiFail) {
			nfcFail(params, err.errMsg)
		}, cancel = fun() {
			params.cancle()
		}))
		return
	}
	// Later rounds reuse the open screen and swap in this round's callback, so answers fill the
	// new answers array.
	apiOptions?.success = onResult
	nfcSend(params, res.txcodeTitle, res.cmds[0])
}

/**
 * Sends the next command to the card on the open NFC screen.
 */
private fun nfcSend(params: NFCParams, title: String, command: String) {
	// A non-null return means the send failed, and the operation ends with its message.
	val failed = nfcNext(title, command)
	if (failed != null) {
		nfcFail(params, failed.errMsg)
	}
}
