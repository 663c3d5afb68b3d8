package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.UniCheckboxGroupChangeEvent
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesUserFeedback : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onLoad(fun(_: OnLoadOptions) {
            this.loadFeedbackProblem()
        }
        , __ins)
    }
    open var problemOptions: UTSArray<String> by `$data`
    open var selectedProblems: UTSArray<String> by `$data`
    open var description: String by `$data`
    open var contactInfo: String by `$data`
    open var imageList: UTSArray<String> by `$data`
    open var imageUrl: UTSArray<String> by `$data`
    open var submitting: Boolean by `$data`
    open var submittext: String by `$data`
    override fun `data`(): Map<String, Any> {
        return _uM("problemOptions" to _uA("功能异常（无法正常使用）", "界面显示问题（布局错乱、样式异常）", "性能问题（卡顿、加载慢）", "兼容性问题（特定设备/系统版本）", "操作体验不佳（流程复杂、反馈不清晰）", "数据问题（数据丢失、显示错误）", "其他问题"), "selectedProblems" to UTSArray<String>(), "description" to "", "contactInfo" to "", "imageList" to UTSArray<String>(), "imageUrl" to UTSArray<String>(), "submitting" to false, "submittext" to "提交反馈");
    }
    open var loadFeedbackProblem = ::gen_loadFeedbackProblem_fn
    open fun gen_loadFeedbackProblem_fn() {
        request(RequestOptions(url = concatBaseURL("/app/api/anon/feedback/problem"), method = "GET", success = fun(res){
            val responseData = res.data
            if (responseData is UTSJSONObject) {
                val result = responseData.getArray<String>("result")!!
                if (result.length > 0) {
                    this.problemOptions = result
                }
            }
        }
        ));
    }
    open var delImg = ::gen_delImg_fn
    open fun gen_delImg_fn(img: String) {
        this.imageList = this.imageList.filter(fun(item): Boolean {
            return item != img
        }
        );
    }
    open var chooseImg = ::gen_chooseImg_fn
    open fun gen_chooseImg_fn() {
        chooseImage(ChooseImageOptions(albumMode = "system", count = 1, success = fun(res){
            console.log(res)
            if (res.tempFiles[0].size > 3060 * 1024) {
                showToast(ShowToastOptions(title = "图片太大", icon = "none"))
                return
            }
            this.imageList.push(res.tempFiles[0].path)
        }
        ));
    }
    open var onProblemChange = ::gen_onProblemChange_fn
    open fun gen_onProblemChange_fn(event: UniCheckboxGroupChangeEvent) {
        this.selectedProblems = event.detail.value
    }
    open var validate = ::gen_validate_fn
    open fun gen_validate_fn(): Boolean {
        if (numberEquals(this.selectedProblems.length, 0)) {
            showToast(ShowToastOptions(title = "请至少选择一个遇到的问题", icon = "none", duration = 1500))
            return false
        }
        if (this.description.trim().length == 0) {
            showToast(ShowToastOptions(title = "请填写具体描述", icon = "none", duration = 1500))
            return false
        }
        return true
    }
    open var doUploadFile = ::gen_doUploadFile_fn
    open fun gen_doUploadFile_fn(index: Number, success: Function0<Unit>) {
        val token = uni_getStorageSync("sys_token") as String
        val param = _uO()
        param.set("X-TIMESTAMP", Date().getTime())
        if (token.length != 0) {
            param.set("X-Access-Token", token)
        }
        this.submittext = "正在上传第" + (index + 1).toString(10) + "张图片"
        uni_uploadFile(UploadFileOptions(url = concatBaseURL("/sys/common/upload"), filePath = this.imageList[index], name = "file", header = param, formData = _uO(
            "biz" to "feedback"
        ), success = fun(res){
            val resData = res.data
            if (numberEquals(res.statusCode, 200)) {
                val data = JSON.parseObject(resData)!!
                if (data.getBoolean("success")!!) {
                    this.imageUrl.push(data.getString("result")!!)
                    if (index < this.imageList.length - 1) {
                        this.doUploadFile(index + 1, success)
                    }
                     else {
                        success()
                    }
                }
                 else {
                    this.submitting = false
                    this.submittext = "提交反馈"
                    showToast(ShowToastOptions(title = "上传失败", icon = "none"))
                }
            }
             else {
                this.submitting = false
                this.submittext = "提交反馈"
                showToast(ShowToastOptions(title = "上传失败", icon = "none"))
            }
        }
        , fail = fun(_){
            this.submitting = false
            this.submittext = "提交反馈"
            showToast(ShowToastOptions(title = "上传失败", icon = "none"))
        }
        ))!!.onProgressUpdate(fun(res){
            this.submittext = "正在上传第" + (index + 1).toString(10) + "张图片" + "(" + res.progress.toString(10) + "%)"
        }
        )
    }
    open var uploadFile = ::gen_uploadFile_fn
    open fun gen_uploadFile_fn(success: Function0<Unit>) {
        this.imageUrl = UTSArray()
        if (numberEquals(this.imageList.length, 0)) {
            success()
            return
        }
        this.doUploadFile(0, success)
    }
    open var submitFeedback = ::gen_submitFeedback_fn
    open fun gen_submitFeedback_fn() {
        if (this.submitting) {
            return
        }
        if (!this.validate()) {
            return
        }
        this.submitting = true
        this.uploadFile(fun(){
            requestWithLoading(RequestOptions(url = concatBaseURL("/app/api/anon/feedback/add"), method = "POST", data = _uO(
                "imgUrl" to if (this.imageUrl.length > 0) {
                    this.imageUrl.join(",")
                } else {
                    ""
                }
                ,
                "problems" to this.selectedProblems.join(","),
                "description" to this.description,
                "contactInfo" to this.contactInfo
            ), success = fun(res){
                showToast(ShowToastOptions(title = "反馈提交成功！", icon = "success", duration = 2000))
                this.resetForm()
            }
            , fail = fun(_){
                this.submitting = false
                this.submittext = "提交反馈"
            }
            ))
        }
        )
    }
    open var resetForm = ::gen_resetForm_fn
    open fun gen_resetForm_fn() {
        this.description = ""
        this.imageList = UTSArray<String>()
        this.imageUrl = UTSArray<String>()
        this.submitting = false
        this.submittext = "提交反馈"
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("feedback-container" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "26rpx", "paddingBottom" to "40rpx", "paddingLeft" to "20rpx", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx")), "title" to _pS(_uM("fontSize" to "30rpx", "fontWeight" to 500, "letterSpacing" to 0.5, "marginTop" to "30rpx")), "checkbox-group" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "display" to "flex", "flexDirection" to "column")), "checkbox" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to 0, "paddingBottom" to "20rpx", "paddingLeft" to 0, "borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#c5c5c5")), "checkbox-text" to _pS(_uM("fontSize" to "28rpx", "color" to "#424242")), "textarea" to _pS(_uM("paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#c5c5c5", "borderRightColor" to "#c5c5c5", "borderBottomColor" to "#c5c5c5", "borderLeftColor" to "#c5c5c5", "width" to "100%", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "color" to "#595959", "backgroundColor" to "#f4f4f4")), "contact-input" to _pS(_uM("marginTop" to "30rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#c5c5c5", "borderRightColor" to "#c5c5c5", "borderBottomColor" to "#c5c5c5", "borderLeftColor" to "#c5c5c5", "width" to "100%", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "color" to "#595959", "backgroundColor" to "#f4f4f4")), "img-wrap" to _pS(_uM("marginTop" to "30rpx", "flexDirection" to "row", "justifyContent" to "flex-start")), "img-item" to _pS(_uM("position" to "relative", "width" to "150rpx", "height" to "150rpx", "marginTop" to "0rpx", "marginRight" to "20rpx", "marginBottom" to "0rpx", "marginLeft" to "20rpx", "borderTopLeftRadius" to "6rpx", "borderTopRightRadius" to "6rpx", "borderBottomRightRadius" to "6rpx", "borderBottomLeftRadius" to "6rpx")), "close-img" to _pS(_uM("position" to "absolute", "right" to "4rpx", "top" to "4rpx", "backgroundColor" to "#424242", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "width" to "40rpx", "height" to "40rpx", "zIndex" to 1000)), "img-add" to _pS(_uM("width" to "150rpx", "height" to "150rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#c5c5c5", "borderRightColor" to "#c5c5c5", "borderBottomColor" to "#c5c5c5", "borderLeftColor" to "#c5c5c5", "backgroundColor" to "#dfdfdf", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "justifyContent" to "center", "alignItems" to "center")), "img-add-text" to _pS(_uM("fontSize" to "100rpx", "color" to "#595959")), "submit-btn" to _pS(_uM("marginTop" to 8)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun `$render`(): Any? {
        val _ctx = this
        val _cache = this.`$`.renderCache
        val _component_checkbox = resolveComponent("checkbox")
        val _component_checkbox_group = resolveComponent("checkbox-group")
        return _cE("scroll-view", _uM("style" to _nS(_uM("flex" to "1")), "class" to "common-bg"), _uA(
            _cE("view", _uM("class" to "feedback-container"), _uA(
                _cE("text", _uM("class" to "title"), " 请选择遇到的问题类型(可多选, 必选) "),
                _cV(_component_checkbox_group, _uM("class" to "checkbox-group", "onChange" to _ctx.onProblemChange), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(_ctx.problemOptions, fun(item, __key, __index, _cached): Any {
                            return _cV(_component_checkbox, _uM("class" to "checkbox", "value" to item), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("text", _uM("class" to "checkbox-text"), _tD(item), 1)
                                )
                            }
                            ), "_" to 2), 1032, _uA(
                                "value"
                            ))
                        }
                        ), 256)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "onChange"
                )),
                _cE("textarea", _uM("class" to "textarea", "modelValue" to _ctx.description, "onInput" to fun(event: UniInputEvent){
                    _ctx.description = event.detail.value
                }
                , "placeholder" to "请详细描述您遇到的问题，包括操作步骤、预期结果与实际结果等，以便我们快速定位和修复。", "maxlength" to 254, "auto-height" to ""), null, 40, _uA(
                    "modelValue",
                    "onInput"
                )),
                _cE("text", _uM("class" to "title"), " 问题截图（最多 3 张，每张不超过3M选填） "),
                _cE("view", _uM("class" to "img-wrap"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.imageList, fun(item, __key, __index, _cached): Any {
                        return _cE("view", _uM("class" to "img-item"), _uA(
                            _cE("image", _uM("src" to "/static/user/index/close.png", "class" to "close-img", "onClick" to fun(){
                                _ctx.delImg(item)
                            }
                            ), null, 8, _uA(
                                "onClick"
                            )),
                            _cE("image", _uM("src" to item, "mode" to "heightFix", "class" to "img"), null, 8, _uA(
                                "src"
                            ))
                        ))
                    }
                    ), 256),
                    if (_ctx.imageList.length < 3) {
                        _cE("view", _uM("key" to 0, "class" to "img-add", "onClick" to _ctx.chooseImg), _uA(
                            _cE("text", _uM("class" to "img-add-text"), "+")
                        ), 8, _uA(
                            "onClick"
                        ))
                    } else _cC("v-if", true)
                )),
                _cE("text", _uM("class" to "title"), "联系方式（如需答复, 请留下您的联系方式"),
                _cE("input", _uM("modelValue" to _ctx.contactInfo, "onInput" to fun(event: UniInputEvent){
                    _ctx.contactInfo = event.detail.value
                }
                , "class" to "contact-input"), null, 40, _uA(
                    "modelValue",
                    "onInput"
                )),
                _cE("button", _uM("type" to "primary", "onClick" to _ctx.submitFeedback, "class" to "submit-btn"), _tD(_ctx.submittext), 9, _uA(
                    "onClick"
                ))
            ))
        ), 4);
    }
}
