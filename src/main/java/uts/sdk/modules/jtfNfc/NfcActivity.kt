/*
 * Shows a screen that waits for an NFC card, connects to IsoDep cards and sends one command to
 * them, and reports each outcome through the callbacks on the shared apiOptions. onCreate
 * registers the activity in nfcActivity, builds the relaunch PendingIntent and intent filters, and
 * starts the view. onResume turns on foreground dispatch with those filters, and onPause turns it
 * off and closes any open connection. Each tag that reaches onNewIntent is either connected and
 * passed to startRead, or rejected through fail. finish clears nfcActivity, and doBack also
 * invokes cancel.
 */
package uts.sdk.modules.jtfNfc

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.console
import io.dcloud.uniapp.vue.toTypedArray

open class NfcActivity : AppCompatActivity() {
    /**
     * Relaunches this same activity with SINGLE_TOP, so a discovered tag reaches the running
     * instance through onNewIntent instead of starting a new one.
     */
    private var pendingIntent: PendingIntent? = null
    private var intentFilters: UTSArray<IntentFilter>? = null
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Connection to the current card. It is replaced for each IsoDep tag, closed in onPause and
     * onDestroy, and set to null when a connection check throws.
     */
    private var isoDep : IsoDep? = null

    /**
     * Lets other code run a ThreadRunable on the main thread of this activity.
     */
    fun runAtUiThread(runable : ThreadRunable){
        this.runOnUiThread(runable)
    } 

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared reference stays set until finish sets it back to null.
        nfcActivity = this;
        setContentView(R.layout.activity_nfc)

        // From API 31 the PendingIntent must be mutable so the system can add the tag extras to
        // it. Older versions pass no flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        };

        pendingIntent = PendingIntent.getActivity(this, 0, Intent(this, NfcActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags)

        val intentFilters = _uA<IntentFilter>(
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                try{
                    // If the MIME type is rejected, the exception is only logged and the filter is
                    // kept without a data type.
                    addDataType("*/*")
                }catch(e : Throwable){
                    console.log(e)
                }
            },
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        )
        intentFilters.push(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED));
        this.intentFilters = intentFilters;
        // On devices without NFC this is null, so onResume and onPause skip dispatch and no tag
        // ever arrives.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        initView()
    }

    protected fun updateTitle(){
        val view =  this.findViewById<TextView>(R.id.tv_title);
        // An empty or missing title falls back to the built-in prompt.
        if(apiOptions?.title != null && apiOptions?.title != ""){
            view.text = apiOptions?.title;
        }else{
          view.text = "请将卡片靠近手机"
        }
    }

    protected fun initView(){
        updateTitle()
        val btnClose = this.findViewById<Button>(R.id.btnClose);
        btnClose.setOnClickListener(CloseListener(this));
        val phoneContainer : FrameLayout = super.findViewById<FrameLayout>(R.id.phone_container);
        // Loops a shake animation on the phone illustration while the screen waits for a card.
        val anim : Animator = AnimatorInflater.loadAnimator(this, R.animator.z_shake)
        anim.setTarget(phoneContainer)
        anim.start();
    }

    override fun onResume() {
        super.onResume()
        if (nfcAdapter != null) {
            // The cast holds because onCreate always sets pendingIntent. Each inner array names
            // one tech, so a tag that supports any single listed tech matches.
            nfcAdapter!!.enableForegroundDispatch(
                this,
                pendingIntent as PendingIntent,
                intentFilters?.toTypedArray(),
                _uA(
                    _uA("android.nfc.tech.Ndef").toTypedArray(),
                    _uA("android.nfc.tech.NfcA").toTypedArray(),
                    _uA("android.nfc.tech.NfcB").toTypedArray(),
                    _uA("android.nfc.tech.NfcF").toTypedArray(),
                    _uA("android.nfc.tech.NfcV").toTypedArray(),
                    _uA("android.nfc.tech.IsoDep").toTypedArray(),
                    _uA("android.nfc.tech.MifareClassic").toTypedArray(),
                    _uA("android.nfc.tech.MifareUltralight").toTypedArray(),
                    _uA("android.nfc.tech.NdefFormatable").toTypedArray()
                ).toTypedArray()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        try{
            // The card connection is closed before dispatch is disabled.
            if(isoDep != null && isoDep!!.isConnected){
                isoDep!!.close()
            }
        }catch(e : Throwable){
            console.log("关闭isoDep",e)
        }
        if (nfcAdapter != null) {
            nfcAdapter!!.disableForegroundDispatch(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val action = intent?.action
        if (action == NfcAdapter.ACTION_TAG_DISCOVERED || action == NfcAdapter.ACTION_TECH_DISCOVERED || action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            // An intent without a tag extra is ignored and no callback fires.
            val tag = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG) as Tag?
            if(tag != null){
                val techList = UTSArray.fromNative(tag.techList);
                console.log(techList.join(","));
                // Only IsoDep cards are connected and read; every other tech list fails with
                // 9010003. A card that is gone before it connects fails in startRead with 9010005.
                if(techList.contains("android.nfc.tech.IsoDep")){
                    isoDep = IsoDep.get(tag);
                    try{
                        // If connect throws, the error is only logged and connected is never
                        // invoked. startRead still runs, and its validIsoDep check then reports
                        // the failure.
                        isoDep!!.connect();
                        apiOptions?.connected?.invoke();
                    }catch(e : Throwable){
                        console.log("连接卡片失败",e)
                    }
                    this.startRead();
                }else{
                    val fail = ApiFailImpl(9010003)
                    fail.errMsg = "不支持的卡片格式:" + techList.join(",") 
                    apiOptions?.fail?.invoke(fail);
                }
            }
        }
    }

    override fun onDestroy() {
        if(isoDep != null){
            try{
                if(isoDep!!.isConnected){
                    isoDep!!.close()
                }
            }catch(e : Throwable){
                console.log("关闭isoDep",e)
            }
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The default back handling finishes the activity, and doBack then invokes cancel.
        super.onBackPressed()
        this.doBack();
    }

    fun doBack(){
        this.finish();
        apiOptions?.cancel?.invoke();
    }
    fun doClose(){
        this.finish();
    }

    override fun finish() {
        super.finish()
        // Runs on every exit path, whether back, close or the button, so the shared reference
        // never outlives the screen.
        nfcActivity = null;
    }

    /**
     * Returns true only when a connection exists and reports itself connected. If the check
     * throws, the reference is dropped so later checks return false.
     */
    fun validIsoDep() : Boolean{
        var ret = false;
        if(isoDep != null){
            try{
                if(isoDep!!.isConnected){
                    ret = true;
                }
            }catch(e : Throwable){
                console.log("isoDep连接检测",e)
                isoDep = null;
                ret = false;
            }
        }
        return ret;
    }

    fun startRead(){
        this.updateTitle()
        try{
            if(this.validIsoDep() && isoDep != null){
                if(apiOptions == null){
                    console.log("apiOptions 是空")
                    return;
                }
                val command = apiOptions?.command;
                // Starts with an empty result and echoes the command, or an empty string when
                // there is none. With no command, success receives this object unchanged and the
                // card is never sent anything.
                var readReoult = ApiResult("", command ?: "");
                if(command != null && command != "" && command!!.length != 0){
                    // Sends the converted command to the card and blocks until it answers. The
                    // answer is converted back to a string for success.
                    val trs = isoDep!!.transceive(strToByteArray(command));
                    readReoult.result = byteArrayToStr(trs);
                    apiOptions?.success?.invoke(readReoult);
                }else{
                    apiOptions?.success?.invoke(readReoult);
                }
            }else{
                console.log("读卡意外中断,请重新贴卡")
                val fail = ApiFailImpl(9010005);
                fail.errMsg = "读卡意外中断,请重新贴卡";
                if(apiOptions != null){
                    apiOptions?.fail?.invoke(fail);
                }
            }
        }catch(e: Throwable){
            // If the connection is still up, the exception came from the exchange itself and is
            // reported as 9010004. Otherwise it is treated as the card being removed.
            if(this.validIsoDep()){
                console.log("读卡异常",e)
                val fail = ApiFailImpl(9010004);
                fail.errMsg = "读卡异常" ;
                apiOptions?.fail?.invoke(fail);
            }else{
                console.log("读卡意外中断,请重新贴卡",e)
                val fail = ApiFailImpl(9010005);
                fail.errMsg = "读卡意外中断,请重新贴卡";
                apiOptions?.fail?.invoke(fail);
            }
        }
    }
}
