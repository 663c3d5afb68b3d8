/*
 * Describes one goods entry as a reactive data object, and __v_create lets the reactivity system
 * build a GoodsItemReactiveObject view of the entry.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class GoodsItem : UTSReactiveObject {

    @JsonNotNull
    open var id: String

    @JsonNotNull
    open var name: String

    @JsonNotNull
    open var img: String

    @JsonNotNull
    open var price: Number

    @JsonNotNull
    open var linkType: String

    open var link: String?

    constructor(
        id: String,
        name: String,
        img: String,
        price: Number,
        linkType: String,
        link: String? = null
    ) {
        this.id = id
        this.name = name
        this.img = img
        this.price = price
        this.linkType = linkType
        this.link = link
    }

    override fun __v_create(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): UTSReactiveObject {
        // The wrapper keeps this instance as its raw target, so its writes change this object.
        return GoodsItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
