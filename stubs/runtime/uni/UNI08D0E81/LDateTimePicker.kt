// Stand-in for the plugin-market component lime date-time picker (l-date-time-picker), which is not
// served: the props and events the bills page uses. Its year and month columns are drawn by the app's
// own PickerCanvasRenderer on canvas elements; tapping a drawn label selects it.
package uni.UNI08D0E81

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesLimeDateTimePickerComponentsLDateTimePickerLDateTimePicker(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    private val yearCanvas = UniElement("canvas")
    private val monthCanvas = UniElement("canvas")
    private val years = UTSArray<PickerColumnItem>()
    private val months = UTSArray<PickerColumnItem>()
    private var yearIndex = -1
    private var monthIndex = 0

    init {
        val thisYear = dayuts().format("YYYY").toInt()
        for (y in thisYear - 5..thisYear) years.push(PickerColumnItem(label = "${y}年", value = "$y"))
        for (m in 1..12) months.push(PickerColumnItem(label = "${m}月", value = "%02d".format(m)))
    }

    override fun data(): Map<String, Any?> = _uM()

    private fun prop(name: String): String = _tD(`$props`[name])

    private fun config(count: Int) = PickerCanvasConfig(itemHeight = 44, itemFontSize = 16, canvasWidth = 150, canvasHeight = 44 * count)

    override fun `$render`(): Any? {
        if (yearIndex < 0) {
            // mode 3 is year and month; the value starts as YYYY-MM
            val value = prop("value")
            yearIndex = years.indexOfFirst { value.startsWith(it.value) }.let { if (it < 0) years.size - 1 else it }
            monthIndex = months.indexOfFirst { value.length >= 7 && value.substring(5, 7) == it.value }.coerceAtLeast(0)
        }
        PickerCanvasRenderer(yearCanvas).render(years, yearIndex, config(years.size), false)
        PickerCanvasRenderer(monthCanvas).render(months, monthIndex, config(months.size), false)
        return _cE("view", _uM("class" to "l-date-time-picker"), _uA(
            _cE("view", _uM("class" to "l-picker-toolbar"), _uA(
                _cE("text", _uM("onClick" to fun() { `$emit`("cancel") }), prop("cancel-btn")),
                _cE("text", null, prop("title")),
                _cE("text", _uM("onClick" to fun() { `$emit`("confirm", formatted()) }), prop("confirm-btn"))
            )),
            _cE("view", _uM("class" to "l-picker-columns"), _uA(
                _cE("canvas", _uM("element" to yearCanvas, "onTapLabel" to fun(index: Number) { yearIndex = index.toInt() })),
                _cE("canvas", _uM("element" to monthCanvas, "onTapLabel" to fun(index: Number) { monthIndex = index.toInt() }))
            ))
        ))
    }

    private fun formatted(): String {
        val format = prop("format").ifEmpty { "YYYY-MM" }
        // Only YYYY and MM are replaced, so any other token in the format (such as DD or HH) is
        // left as written, unlike the plugin's picker, which formats the whole chosen date.
        return format.replace("YYYY", years[yearIndex].value).replace("MM", months[monthIndex].value)
    }
}
