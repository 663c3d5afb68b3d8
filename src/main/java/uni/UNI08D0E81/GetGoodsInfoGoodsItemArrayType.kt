/*
 * Subclassing TypeToken keeps the full generic type UTSArray<GoodsItem>, which type erasure would
 * otherwise drop.
 */
package uni.UNI08D0E81

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

internal class GetGoodsInfoGoodsItemArrayType : TypeToken<UTSArray<GoodsItem>>()
