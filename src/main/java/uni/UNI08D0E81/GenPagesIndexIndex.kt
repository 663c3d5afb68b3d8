package uni.UNI08D0E81

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniNetwork.RequestOptions

open class GenPagesIndexIndex : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		onLoad(fun(_: OnLoadOptions){
			afterAgreePrivacy(fun(){
				handleAppUpgrade(fun(){}, true)
				this.getIndexData()
			})
		}, __ins)
		onPageShow(fun(){}, __ins)
	}
	override fun `$render`(): Any? {
		val _ctx = this
		val _cache = this.`$`.renderCache
		val _component_TabBar = resolveComponent("TabBar")
		return _cE("scroll-view", utsMapOf("style" to _nS(utsMapOf("flex" to "1")), "class" to "common-bg", "onScrolltolower" to _ctx.handleScrollToLower), utsArrayOf(
			_cE("view", utsMapOf("class" to "status_bar")),
			_cE("view", utsMapOf("class" to "banner-contain common-bg"), utsArrayOf(
				_cE("view", utsMapOf("class" to "banner_bg_wrap"), utsArrayOf(
					_cE("view", utsMapOf("class" to "banner_bg"))
				)),
				if (isTrue(_ctx.banner != null && _ctx.banner.length > 0)) {
					_cE("view", utsMapOf("key" to 0, "class" to "banner_wrap"), utsArrayOf(
						_cE("swiper", utsMapOf("autoplay" to true), utsArrayOf(
							_cE(Fragment, null, RenderHelpers.renderList(_ctx.banner, fun(item, __key, __index, _cached): Any {
								return _cE("swiper-item", null, utsArrayOf(
									_cE("image", utsMapOf("class" to "banner_img", "src" to item.img, "onClick" to fun(){
										_ctx.handleBannerClick(item)
									}, "mode" to "aspectFill"), null, 8, utsArrayOf(
										"src",
										"onClick"
									))
								))
							}),
							256
						))
					)))
				} else {
					_cC("v-if", true)
				}
			)),
			_cE("view", utsMapOf("class" to "contain common-bg"), utsArrayOf(
				_cE("view", utsMapOf("class" to "tag_wrap"), utsArrayOf(
					_cE("view", utsMapOf("class" to _nC(if (numberEquals(_ctx.activeTag, 1)) {
						"tag_item active"
					} else {
						"tag_item"
					}), "onClick" to fun(){
						_ctx.tagClick(1)
					}), utsArrayOf(
						_cE("text", utsMapOf("class" to _nC(if (numberEquals(_ctx.activeTag, 1)) {
							"tag_item_text active"
						} else {
							"tag_item_text"
						})), "ORIGINAL原创", 2)
					), 10, utsArrayOf(
						"onClick"
					)),
					_cE("view", utsMapOf("class" to _nC(if (numberEquals(_ctx.activeTag, 2)) {
						"tag_item active"
					} else {
						"tag_item"
					}), "onClick" to fun(){
						_ctx.tagClick(2)
					}), utsArrayOf(
						_cE("text", utsMapOf("class" to _nC(if (numberEquals(_ctx.activeTag, 2)) {
							"tag_item_text active"
						} else {
							"tag_item_text"
						})), "DISCOUNT折扣", 2)
					), 10, utsArrayOf(
						"onClick"
					)),
					_cE("view", utsMapOf("class" to _nC(if (!numberEquals(_ctx.activeTag, 3)) {
						"tag_item"
					} else {
						"tag_item active"
					}), "onClick" to fun(){
						_ctx.tagClick(3)
					}), utsArrayOf(
						_cE("text", utsMapOf("class" to _nC(if (!numberEquals(_ctx.activeTag, 3)) {
							"tag_item_text"
						} else {
							"tag_item_text active"
						})), "HOT热门", 2)
					), 10, utsArrayOf(
						"onClick"
					))
				)),
				_cE("view", utsMapOf("class" to "recharge_wrap"), utsArrayOf(
					_cE("view", utsMapOf("class" to "recharge_item", "onClick" to _ctx.handleCardRecharge), utsArrayOf(
						_cE("image", utsMapOf("src" to "/static/index/recharge.png", "class" to "recharge_img", "mode" to "widthFix")),
						_cE("view", utsMapOf("class" to "recharge_text_wrap"), utsArrayOf(
							_cE("text", utsMapOf("class" to "query_text"), "卡片充值"),
							_cE("text", utsMapOf("class" to "query_desc"), "线上充值更便捷")
						))
					), 8, utsArrayOf(
						"onClick"
					)),
					_cE("view", utsMapOf("class" to "query_item"), utsArrayOf(
						_cE("view", utsMapOf("class" to "balance_query_item", "onClick" to _ctx.handleBalanceQuery), utsArrayOf(
							_cE("text", utsMapOf("class" to "query_text"), "余额查询"),
							_cE("text", utsMapOf("class" to "query_desc"), "贴卡查余额")
						), 8, utsArrayOf(
							"onClick"
						)),
						_cE("view", utsMapOf("class" to "order_query_item", "onClick" to _ctx.toBillPage), utsArrayOf(
							_cE("text", utsMapOf("class" to "query_text"), "账单查询"),
							_cE("text", utsMapOf("class" to "query_desc"), "点击查询")
						), 8, utsArrayOf(
							"onClick"
						))
					))
				)),
				if (_ctx.goods.length > 0) {
					_cE("view", utsMapOf("key" to 0, "class" to "goods-wrap"), utsArrayOf(
						_cE(Fragment, null, RenderHelpers.renderList(_ctx.goods, fun(item, __key, __index, _cached): Any {
							return _cE("view", utsMapOf("class" to "goods_item", "onClick" to fun(){
								_ctx.handleGoodsClick(item)
							}), utsArrayOf(
								_cE("image", utsMapOf("class" to "goods_img", "src" to item.img, "mode" to "widthFix"), null, 8, utsArrayOf(
									"src"
								)),
								_cE("text", utsMapOf("class" to "goods_name"), _tD(item.name), 1),
								_cE("view", utsMapOf("class" to "goods_price_wrap"), utsArrayOf(
									_cE("text", utsMapOf("class" to "currency_symbol"), "￥"),
									_cE("text", utsMapOf("class" to "goods_price"), _tD(item.price), 1)
								))
							), 8, utsArrayOf(
								"onClick"
							))
						}),
						256
					))
					)
				} else {
					_cE("view", utsMapOf("key" to 1, "class" to "nodata-wrap"), utsArrayOf(
						_cE("image", utsMapOf("src" to "/static/rec/nodata.png", "mode" to "widthFix", "class" to "nodata-img")),
						_cE("text", utsMapOf("class" to "nodata-text"), "暂无商品")
					))
				}
			)),
			_cV(_component_TabBar)
		), 44, utsArrayOf(
			"onScrolltolower"
		))
	}
	open var banner: UTSArray<BannerItem> by `$data`
	open var activeTag: Number by `$data`
	open var goods: UTSArray<GoodsItem> by `$data`
	open var pageNo: Number by `$data`
	open var goodsFinish: Boolean by `$data`
	override fun data(): Map<String, Any?> {
		return utsMapOf("banner" to utsArrayOf(
			BannerItem(
				"-1",
				"/static/index/banner.png",
				"",
				"none"
			)
		), "activeTag" to 1, "goods" to utsArrayOf<GoodsItem>(), "pageNo" to 1, "goodsFinish" to false)
	}
	open var handleScrollToLower = ::gen_handleScrollToLower_fn
	open fun gen_handleScrollToLower_fn() {
		if (!this.goodsFinish) {
			this.getGoodsInfo()
		}
	}
	open var isLogin = ::gen_isLogin_fn
	open fun gen_isLogin_fn(): Boolean {
		val token = uni_getStorageSync("sys_token") as String
		return token.length > 0
	}
	open var getIndexData = ::gen_getIndexData_fn
	open fun gen_getIndexData_fn() {
		requestWithLoading(RequestOptions<Any>(url = concatBaseURL("/app/api/anon/getIndexData"), method = "GET", success = fun(res){
			val resData = res.data as UTSJSONObject
			val result = resData.getJSON("result")!!
			val indexBanner = result.getArray<BannerItem>("indexBanner")!!
			for (item in indexBanner) {
				item.img = getFileAccessHttpUrl(item.img)
			}
			if (indexBanner.length > 0) {
				this.banner = indexBanner
			}
			val indexModal = result.getArray<ModalItem>("indexModal")!!
			for (item in indexModal) {
				item.img = getFileAccessHttpUrl(item.img)
			}
			for (item in indexModal) {
				if (item.linkType == "contain") {
					item.link = concatBaseURL("/app/api/anon/notice/${item.id}")
				}
				// Open the notice dialog according to its display rule
				when (item.showType) {
					"only_once" -> {
						val show = uni_getStorageSync("indexModal_${item.id}") as String
						if (show == "") {
							uni_setStorageSync("indexModal_${item.id}", dayuts().format("YYYY-MM-DD"))
							openDialogPage(OpenDialogPageOptions(url = "/pages/components/notice?params=${encodeURIComponent(
								JSON.stringify(item)
							)}"))
						}
					}
					"once_day" -> {
						val show = uni_getStorageSync("indexModal_${item.id}") as String
						if (show != dayuts().format("YYYY-MM-DD")) {
							uni_setStorageSync("indexModal_${item.id}", dayuts().format("YYYY-MM-DD"))
							openDialogPage(OpenDialogPageOptions(url = "/pages/components/notice?params=${encodeURIComponent(
								JSON.stringify(item)
							)}"))
						}
					}
					"each_time" -> {
						val show = uni_getStorageSync("indexModal_${item.id}") as String
						val startTime = uni_getStorageSync("sys_start_time") as String
						console.log(show, startTime)
						if (startTime != show) {
							uni_setStorageSync("indexModal_${item.id}", startTime)
							openDialogPage(OpenDialogPageOptions(url = "/pages/components/notice?params=${encodeURIComponent(
								JSON.stringify(item)
							)}"))
						}
					}
				}
			}
			val goodsList = result.getArray<GoodsItem>("goods")!!
			for (item in goodsList) {
				item.img = getFileAccessHttpUrl(item.img)
				if (item.linkType == "contain") {
					item.link = concatBaseURL("/app/api/anon/goods/${item.id}")
				}
			}
			this.goods = goodsList
			this.pageNo = 2
			this.activeTag = 1
			this.goodsFinish = false
		}))
	}
	open var tagClick = ::gen_tagClick_fn
	open fun gen_tagClick_fn(index: Number) {
		if (numberEquals(this.activeTag, index)) {
			return
		}
		this.activeTag = index
		this.pageNo = 1
		this.goods = utsArrayOf<GoodsItem>()
		this.goodsFinish = false
		this.getGoodsInfo()
	}
	open var getGoodsInfo = ::gen_getGoodsInfo_fn
	open fun gen_getGoodsInfo_fn() {
		var type = "ORIGINAL"
		if (numberEquals(this.activeTag, 2)) {
			type = "DISCOUNT"
		}
		if (numberEquals(this.activeTag, 3)) {
			type = "HOT"
		}
		requestWithLoading(RequestOptions<UTSJSONObject>(url = concatBaseURL("/app/api/anon/getIndexGoods"), method = "POST", data = _uO("pageNo" to this.pageNo, "type" to type), success = fun(res){
			val resData = res.data as UTSJSONObject
			val goodsList = resData.getArray<GoodsItem>("result")!!
			if (numberEquals(goodsList.length, 0)) {
				this.goodsFinish = true
				return
			}
			this.pageNo = this.pageNo + 1
			for (item in goodsList) {
				item.img = getFileAccessHttpUrl(item.img)
				if (item.linkType == "contain") {
					item.link = concatBaseURL("/app/api/anon/goods/${item.id}")
				}
				this.goods.push(item)
			}
		}))
	}
	open var handleBannerClick = ::gen_handleBannerClick_fn
	open fun gen_handleBannerClick_fn(banner: BannerItem) {
		if (banner.linkType == "contain") {
			jump(concatBaseURL("/app/api/anon/notice/${banner.id}"), banner.linkType, banner.title)
			return
		}
		jump(banner.link, banner.linkType, banner.title)
	}
	open var handleBalanceQuery = ::gen_handleBalanceQuery_fn
	open fun gen_handleBalanceQuery_fn() {
		start(NFCParams("readcard", _uO(), fun(res){
			navigateTo(NavigateToOptions(url = "/pages/recharge/balance?params=${encodeURIComponent(
				JSON.stringify(res)
			)}"))
		}, fun(){}, fun(msg){}))
	}
	open var handleCardRecharge = ::gen_handleCardRecharge_fn
	open fun gen_handleCardRecharge_fn() {
		redirectTo(RedirectToOptions(url = "/pages/recharge/pay"))
	}
	open var handleGoodsClick = ::gen_handleGoodsClick_fn
	open fun gen_handleGoodsClick_fn(item: GoodsItem) {
		if (item.linkType == "contain") {
			jump(concatBaseURL("/app/api/anon/goods/${item.id}"), item.linkType, item.name)
			return
		}
		jump(item.link, item.linkType, item.name)
	}
	open var toBillPage = ::gen_toBillPage_fn
	open fun gen_toBillPage_fn() {
		navigateTo(NavigateToOptions(url = "/pages/recharge/bill"))
	}
	companion object {
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(utsArrayOf(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return utsMapOf("status_bar" to _pS(utsMapOf("height" to CSS_VAR_STATUS_BAR_HEIGHT, "width" to "100%", "backgroundColor" to "#34426E")), "banner-contain" to _pS(utsMapOf("position" to "absolute", "height" to "500rpx")), "banner_bg_wrap" to _pS(utsMapOf("top" to "0rpx", "position" to "absolute", "height" to "364rpx", "width" to "750rpx", "overflow" to "hidden", "flexDirection" to "row", "justifyContent" to "center")), "banner_bg" to _pS(utsMapOf("position" to "relative", "top" to "-980rpx", "width" to "1333rpx", "height" to "1333rpx", "backgroundColor" to "#34426E", "borderTopLeftRadius" to "1333rpx", "borderTopRightRadius" to "1333rpx", "borderBottomRightRadius" to "1333rpx", "borderBottomLeftRadius" to "1333rpx")), "contain" to _pS(utsMapOf("marginTop" to "410rpx", "paddingTop" to "0rpx", "paddingRight" to "40rpx", "paddingBottom" to "0rpx", "paddingLeft" to "40rpx")), "banner_wrap" to _pS(utsMapOf("marginTop" to "auto", "paddingTop" to "0rpx", "paddingRight" to "40rpx", "paddingBottom" to "0rpx", "paddingLeft" to "40rpx")), "banner_img" to _pS(utsMapOf("width" to "670rpx", "height" to "377rpx", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx")), "tag_wrap" to _pS(utsMapOf("paddingTop" to "30rpx", "flexDirection" to "row", "justifyContent" to "space-between")), "tag_item" to utsMapOf("" to utsMapOf("backgroundColor" to "#ffffff", "width" to "205rpx", "height" to "80rpx", "justifyContent" to "center", "alignItems" to "center", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx"), ".active" to utsMapOf("backgroundColor" to "#34426E")), "tag_item_text" to utsMapOf("" to utsMapOf("fontSize" to "24rpx"), ".active" to utsMapOf("color" to "#ffffff")), "recharge_wrap" to _pS(utsMapOf("marginTop" to "40rpx", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "stretch")), "recharge_item" to _pS(utsMapOf("width" to "326rpx", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx")), "recharge_img" to _pS(utsMapOf("width" to "100%")), "recharge_text_wrap" to _pS(utsMapOf("position" to "absolute", "flexGrow" to 1, "paddingTop" to "20rpx", "paddingRight" to "0rpx", "paddingBottom" to "0rpx", "paddingLeft" to "20rpx")), "query_item" to _pS(utsMapOf("width" to "326rpx", "flexDirection" to "column", "justifyContent" to "space-between")), "balance_query_item" to _pS(utsMapOf("backgroundImage" to "linear-gradient(to bottom, #fff7e8, #e5b878)", "flexGrow" to 1, "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "marginBottom" to "10rpx", "paddingTop" to "20rpx", "paddingRight" to "0rpx", "paddingBottom" to "0rpx", "paddingLeft" to "20rpx")), "query_text" to _pS(utsMapOf("fontSize" to "34rpx", "color" to "#34426E")), "query_desc" to _pS(utsMapOf("fontSize" to "22rpx", "color" to "#34426E")), "order_query_item" to _pS(utsMapOf("backgroundImage" to "linear-gradient(to bottom, #f8f6ff, #bf84b9)", "flexGrow" to 1, "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx", "marginTop" to "10rpx", "paddingTop" to "20rpx", "paddingRight" to "0rpx", "paddingBottom" to "0rpx", "paddingLeft" to "20rpx")), "goods-wrap" to _pS(utsMapOf("flexDirection" to "row", "justifyContent" to "space-between", "flexWrap" to "wrap", "paddingBottom" to "220rpx")), "goods_item" to _pS(utsMapOf("width" to "326rpx", "borderTopWidth" to "1rpx", "borderRightWidth" to "1rpx", "borderBottomWidth" to "1rpx", "borderLeftWidth" to "1rpx", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#707070", "borderRightColor" to "#707070", "borderBottomColor" to "#707070", "borderLeftColor" to "#707070", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "marginTop" to "40rpx")), "goods_img" to _pS(utsMapOf("width" to "100%", "borderTopLeftRadius" to "10rpx", "borderTopRightRadius" to "10rpx", "borderBottomRightRadius" to "10rpx", "borderBottomLeftRadius" to "10rpx")), "goods_name" to _pS(utsMapOf("marginTop" to "10rpx", "marginRight" to "0rpx", "marginBottom" to "10rpx", "marginLeft" to "10rpx", "fontSize" to "24rpx", "color" to "#282828")), "goods_price_wrap" to _pS(utsMapOf("flexDirection" to "row", "marginTop" to "0rpx", "marginRight" to "0rpx", "marginBottom" to "10rpx", "marginLeft" to "10rpx", "alignItems" to "flex-end")), "currency_symbol" to _pS(utsMapOf("fontSize" to "24rpx", "color" to "#282828", "lineHeight" to "44rpx")), "goods_price" to _pS(utsMapOf("fontSize" to "40rpx", "lineHeight" to "44rpx", "color" to "#282828")), "nodata-wrap" to _pS(utsMapOf("marginTop" to "40rpx", "alignItems" to "center")), "nodata-img" to _pS(utsMapOf("width" to "300rpx")), "nodata-text" to _pS(utsMapOf("paddingTop" to "20rpx", "color" to "#939393")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = utsMapOf()
		var emits: Map<String, Any?> = utsMapOf()
		var props = _nP(utsMapOf())
		var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
		var components: Map<String, CreateVueComponent> = utsMapOf("TabBar" to GenComponentsTabBarIndexClass)
	}
}
