/*
 * Reactive list entry with an id, icon and title. Its __v_create wraps the entry in
 * ItemReactiveObject and passes on the readonly, shallow and skip flags.
 */
package uni.UNI08D0E81

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

public open class Item(
  @JsonNotNull
  public open var id: Number,
  @JsonNotNull
  public open var icon: String,
  @JsonNotNull
  public open var title: String
) : UTSReactiveObject() {
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return ItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
