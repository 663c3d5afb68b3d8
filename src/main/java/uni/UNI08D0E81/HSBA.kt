/*
 * UTSObject data holder with four Number fields h, s, b and a, each marked JsonNotNull.
 */
package uni.UNI08D0E81

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

public open class HSBA(
  @JsonNotNull
  public open var h: Number,
  @JsonNotNull
  public open var s: Number,
  @JsonNotNull
  public open var b: Number,
  @JsonNotNull
  public open var a: Number
) : UTSObject() {
}
