// Stand-in for the uni-app x runtime's native layer (io.dcloud.uniapp.runtime): pages, events, elements, canvas.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray

interface UniPage {
    val route: String
}

open class UniInputEventDetail(val value: String, val cursor: Number = value.length)
open class UniInputEvent(val detail: UniInputEventDetail) {
    constructor(value: String) : this(UniInputEventDetail(value))
}
typealias UniInputChangeEvent = UniInputEvent

/** An element of a page; canvas elements give a drawable context. */
open class UniElement(val tag: String) {
    private var context: DrawableContext? = null
    /** The labels last published by the drawable context. */
    var drawn: List<String> = emptyList()

    fun getDrawableContext(): DrawableContext? {
        if (tag != "canvas") return null
        return context ?: DrawableContext(this).also { context = it }
    }
}

/** Records what is drawn until reset; update publishes it to the element. */
open class DrawableContext(private val element: UniElement) {
    var font: String = "10px"
    var textAlign: String = "start"
    var lineWidth: Number = 1
    var fillStyle: Any = "#000"
    var strokeStyle: Any = "#000"
    private val commands = ArrayList<String>()

    fun reset() = commands.clear()
    fun fillText(text: String, x: Number, y: Number) { commands.add(text) }
    fun strokeText(text: String, x: Number, y: Number) {
        val i = commands.lastIndexOf(text)
        if (i >= 0) commands[i] = "*$text*" else commands.add("*$text*")
    }
    fun update() { element.drawn = ArrayList(commands) }
}
