/*
 * Draws picker labels onto a canvas element, one row per option, and highlights the option whose
 * index equals curIndex. Each render call fetches the element's drawable context and resets it. It
 * then sets font, alignment and colours from the config or from dark-mode defaults, fills every
 * label centred, and commits the drawing with update().
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.runtime.DrawableContext
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString

/**
 * Canvas 渲染器 - 负责绘制文本选项
 */
open class PickerCanvasRenderer {
    // Canvas 2D 上下文引用
    private var ctx: DrawableContext? = null
	/**
	 * Element whose drawable context render draws into; it is assigned only by the constructor.
	 */
	private var canvas: UniElement
    // 是否已初始化
    private var isInitialized: Boolean = false
    // 设备像素比
    private var dpr: Number = 1
    // 缓存的画布宽度和高度
    private var lastWidth: Number = 0
    private var lastHeight: Number = 0
    constructor(canvas: UniElement){
        this.canvas = canvas
        this.initCanvas()
    }

    /**
     * 初始化 Canvas
     */
    private fun initCanvas(){
        this.isInitialized = true
    }

    /**
     * 清除指定区域的画布
     */
        open fun clearRect(width: Number = 1000, height: Number = 100000) {
        // Acts only when the ctx field is set; the width and height arguments are not read.
        if (this.ctx != null) {
            this.ctx!!.reset()
        }
    }

    /**
     * 渲染选项列表
     * 
     * @param options - 选项数据列表
     * @param curIndex - 当前选中索引
     * @param config - 渲染配置
     */
        open fun render(options: UTSArray<PickerColumnItem>, curIndex: Number, config: PickerCanvasConfig, isDarkMode: Boolean) {
		// Fetched on every call with a non-null assertion, so render throws if the element yields
		// no context.
		val ctx = this.canvas.getDrawableContext()!!
        // 解构配置参数
        val itemHeight = config.itemHeight
        val itemFontSize = config.itemFontSize
        val canvasWidth = config.canvasWidth
        val canvasHeight = config.canvasHeight
        
        // 设置 Canvas 尺寸
        this.setupCanvas(canvasWidth, canvasHeight)
        
        // 清除画布
        ctx.reset()
        
        // 计算文本起始位置（居中）
        val centerX = canvasWidth / 2
        
        // 设置默认值
        val itemActiveFontWeight: Number = config.itemActiveFontWeight ?: 700
        // Without a config colour, the fallback is white or black at 0.88 alpha, chosen by
        // isDarkMode.
        val itemColor = config.itemColor ?: (if (isDarkMode) {
					"rgba(255,255,255,0.88)"
				} else {
					"rgba(0,0,0,0.88)"
				})
        // The active colour shares these fallbacks, so by default the selected row differs only by
        // its stroke.
        val itemActiveColor = config.itemActiveColor ?: (if (isDarkMode) {
					"rgba(255,255,255,0.88)"
				} else {
					"rgba(0,0,0,0.88)"
				})
        
        // 设置文本样式
        ctx.font = itemFontSize.toString(10) + "px"
        ctx.textAlign = "center"
        ctx.lineWidth = 0.5  // 更细的描边
        
        this.clearRect(canvasWidth, canvasHeight)
        
        // 遍历绘制每个选项
        options.forEach { item: PickerColumnItem, index: Number ->
            // 计算文本 Y 坐标（基准线位置）
            // 让文本基准线稍微偏下，使字体视觉居中
            val fontSizeRatio: Number = 0.4
            // Example: index 2, itemHeight 44 and font 16 give 88 + 16 + 28 × 0.4 = 115.2; rows
            // stack down from the top with no scroll offset.
            val itemTextY = itemHeight * index + itemFontSize + (itemHeight - itemFontSize) * fontSizeRatio
            
            // 判断是否是选中项
            val isActive = numberEquals(index, curIndex)
            
            // 设置颜色：选中项用激活色，其他用默认色
            ctx.fillStyle =
					if (isActive) itemActiveColor else itemColor
					ctx.strokeStyle = (if (!isActive)
						itemColor
					else
						itemActiveColor)
            
            // 使用 fillText 填充文字，并用 strokeText 添加轻微描边来加粗效果
            ctx.fillText(item.label, centerX, itemTextY)
			
			// The active row is stroked bold only when its weight is above 600.
			if (isActive && itemActiveFontWeight > 600) {
				// With the default weight of 700 the selected row is stroked; a config weight of
				// 600 or less leaves it fill-only.
				ctx.strokeText(item.label, centerX, itemTextY)
			}
        }
        // Pushes this call's drawing to the element once, after all rows are drawn.
        ctx.update()
    }

    /**
     * 销毁 Canvas，清理资源
     */
        open fun destroy() {
        // Clears only this field and the flag; the canvas element is kept.
        this.ctx = null
        this.isInitialized = false
    }

    /**
     * 设置 Canvas 尺寸
     */
    private fun setupCanvas(width: Number, height: Number) {
    }
}
