/*
 * Entry points of the NFC module, which share state through the globals apiOptions and
 * nfcActivity. nfcStart checks the options and the device's NFC state, stores the options and
 * launches NfcActivity. nfcNext swaps in a new title and command and asks the open activity to
 * start reading. nfcEnd asks it to close. Both act only once nfcActivity is set. Two helpers
 * convert between byte arrays and lowercase hex strings.
 */
package uts.sdk.modules.jtfNfc

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import io.dcloud.uts.console
import io.dcloud.uts.parseInt

/**
 * 常量定义
 */
public val UniErrorSubject: String = "uts-api"

/**
 * 全局变量，用于保存当前的 ApiOptions 对象
 */
public var apiOptions : ApiOptions? = null
/**
 * 全局变量，用于保存当前的 Activity 对象
 */
public var nfcActivity : NfcActivity? = null

/**
 * 错误代码表
 */
public val APIErrors: Map<Number, String> = Map(
    _uA(
        _uA(9010001, "参数错误"),
        _uA(9010002, "设备不支持或者功能未开启"),
        _uA(9010003, "卡片不支持"),
        _uA(9010004, "读卡异常"),
        _uA(9010005, "连接断开")
    )
)

/**
 * Each byte becomes two lowercase hex digits, so [0x0A, -1] turns into "0aff".
 */
public val byteArrayToStr = fun(data: ByteArray): String {
	console.log(data)
	var ret = ""

	for (byte in data) {
		// Masking with 0xFF keeps the low byte only, so -1 yields "ff" rather than "ffffffff".
		var tmp = (0xFF and byte.toUInt().toInt()).toUInt().toString(16)
		tmp = tmp.padStart(2, '0');
		ret += tmp;
	}

	return ret;
}

/**
 * Reads two characters per byte, so an odd trailing character is dropped: "0aF" gives [10]. "0aff"
 * gives [10, -1] because 255.toByte() wraps to -1.
 */
public val strToByteArray = fun(data: String): ByteArray {
	console.log(data)
	var res = ByteArray(data.length / 2)
	for (i in 0 until (data.length / 2)) {
		res[i] = parseInt(data.substring(2 * i, 2 * i + 2).lowercase(), 16).toByte()
	}
	return res
}

/**
 * 检查是否支持NFC
 */
public val isSupportNfc = fun (): Boolean {
	// getDefaultAdapter returns null when the device has no NFC hardware.
	val adapter = NfcAdapter.getDefaultAdapter(UTSAndroid.getAppContext())
	if (adapter != null) {
		return true
	} else {
        return false
    }
}

/**
 * 检查是否启用NFC
 */
public val isEnableNfc = fun (): Boolean {
	val adapter = NfcAdapter.getDefaultAdapter(UTSAndroid.getAppContext())
	// Requires an adapter that is also switched on, so this implies isSupportNfc.
	if ((adapter != null) && (adapter.isEnabled)) {
		return true;
	} else {
        return false;
    }
}

/**
 * 尝试关闭Activity
 */
public val nfcEnd = fun () {
	// Does nothing when no activity is set. The lambda reads nfcActivity again on the UI thread,
	// so if it has been cleared by then, nothing is closed.
	if (nfcActivity == null) {
		return;
	}
	nfcActivity?.runAtUiThread(ThreadRunable( { nfcActivity?.doClose() } ))
}

/**
 * Returns null when the read request was posted, and an ApiFail with code 9010001 when there are
 * no stored options or no activity. Title and command are written before the activity check, so
 * they stay changed even when that check fails.
 */
public val nfcNext = fun (title: String, command: String): ApiFail? {
	val options = apiOptions
	if (options != null) {
		options.title = title;
		options.command = command;
		val activity = nfcActivity;
		if (activity == null) {
			return ApiFailImpl(9010001).apply {
				errMsg = "Activity 未打开";
			};
		}
		activity.runAtUiThread(ThreadRunable( { nfcActivity?.startRead() } ));
		return null;
	} else {
		return ApiFailImpl(9010001).apply {
			errMsg = "未调用nfcStart";
		};
	}
}

/**
 * Checks that an activity resolves for an explicit VIEW/DEFAULT intent to NfcActivity. It returns
 * false when none resolves or when anything throws, including a null getUniActivity. A true result
 * only means IntentRunable was handed to runOnUiThread.
 */
fun gotoNFCActivity(): Boolean {
	try {
		val packageManager = UTSAndroid.getUniActivity()!!.getPackageManager();
		val resolveInfos = packageManager.queryIntentActivities(
			Intent(UTSAndroid.getUniActivity(), NfcActivity::class.java).apply {
					action = Intent.ACTION_VIEW
					addCategory(Intent.CATEGORY_DEFAULT)
				}, PackageManager.MATCH_DEFAULT_ONLY
		);
		if (resolveInfos.size == 0) {
			return false;
		}
	} catch (e : Throwable) {
        console.log(e)
        return false;
    }
	//跳转
	UTSAndroid.getUniActivity()!!.runOnUiThread(IntentRunable())
	return true;
}

/**
 * 开始NFC的读取操作
 */
fun nfcStart(options : ApiOptions) {
	// 参数是否正确
	val command = options.command;
	if (command == null) {
		options.fail(ApiFailImpl(9010001).apply {
			errMsg = "参数错误: 指令为空";
		})
		return;
	}
	val title = options.title;
	if (title == null) {
		options.fail(ApiFailImpl(9010001).apply {
			errMsg = "参数错误: 标题为空";
		})
		return;
	}
	// The hardware check runs first. Both failures use code 9010002 but carry different messages.
	if (!isSupportNfc()) {
		options.fail(ApiFailImpl(9010002).apply {
			errMsg = "您的设备不支持NFC";
		})
		return;
	}
	if (!isEnableNfc()) {
		options.fail(ApiFailImpl(9010002).apply {
			errMsg = "您的设备未启用NFC, 请先开启NFC";
		})
		return;
	}
	// apiOptions is set before the launch attempt and stays set if the launch fails, so nfcNext
	// will still find these options afterwards.
	apiOptions = options;
	if (!gotoNFCActivity()) {
		options.fail(ApiFailImpl(9010001).apply {
			errMsg = "打开Activity失败";
		})
		return;
	}
}
