// Stand-in for a device: an NFC transit card (IsoDep) that answers the card protocol's APDUs from its
// own number and balance, reached through IsoDep.transceive under Robolectric.
package host

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import java.io.IOException

class Card(val number: String, var balanceFen: Long, val techs: IntArray = intArrayOf(ISO_DEP)) {
    /** False once the card is taken away from the phone. */
    var present = true
    /** Taken away after answering this many more commands; -1 for never. */
    var leaveAfter = -1

    fun answer(apdu: ByteArray): ByteArray {
        if (!present) throw IOException("Tag was lost.")
        if (leaveAfter == 0) {
            present = false
            throw IOException("Tag was lost.")
        }
        if (leaveAfter > 0) leaveAfter--
        val hex = apdu.joinToString("") { "%02X".format(it) }
        return when {
            hex.startsWith("00A404") -> OK
            hex == "00B0950000" -> number.toByteArray(Charsets.US_ASCII) + OK
            hex == "805C000204" -> int4(balanceFen) + OK
            hex.startsWith("8052000004") && hex.length == 18 -> {
                balanceFen += hex.substring(10).toLong(16)
                int4(balanceFen) + OK
            }
            else -> byteArrayOf(0x6D, 0x00)
        }
    }

    /** The tag the phone's NFC chip reports for this card. */
    fun tag(): Tag {
        val ctor = Tag::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        ctor.isAccessible = true
        val args = ctor.parameterTypes.map { type ->
            when (type) {
                ByteArray::class.java -> number.toByteArray()
                IntArray::class.java -> techs
                Array<Bundle>::class.java -> Array(techs.size) { Bundle() }
                Int::class.javaPrimitiveType -> 1
                Long::class.javaPrimitiveType -> 1L
                else -> null
            }
        }
        current = this
        return ctor.newInstance(*args.toTypedArray()) as Tag
    }

    companion object {
        const val ISO_DEP = 3
        const val NFC_A = 1
        private val OK = byteArrayOf(0x90.toByte(), 0x00)
        /** The card last held to the phone. */
        var current: Card? = null

        private fun int4(v: Long) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())
    }
}

/** IsoDep over the stand-in card. */
@Implements(IsoDep::class)
class ShadowCardIsoDep : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = Card.current?.answer(data) ?: throw IOException("Tag was lost.")

    @Implementation
    override fun connect() {
        if (Card.current?.present != true) throw IOException("Tag was lost.")
        super.connect()
    }

    @Implementation
    override fun isConnected(): Boolean = super.isConnected() && Card.current?.present == true
}
