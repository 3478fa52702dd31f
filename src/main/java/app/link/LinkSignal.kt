/*
 * Holds a signal addressed by sub business, command and uid, with an optional byte payload, and
 * defines value equality for it. Equality and hashing both treat an empty subBiz as MAIN_BIZ and
 * compare the payload by content, not by array identity.
 */
package app.link

import java.util.Arrays

class LinkSignal
constructor(
    @JvmField val subBiz:String = "",
    @JvmField val command:String = "",
    @JvmField val uid:String = "",
    @JvmField val data: ByteArray? = null
) {

    // an empty sub business counts as the main one
    private fun getSubBiz(subBiz: String?): String {
        return if (subBiz == null || subBiz.isEmpty()) MAIN_BIZ else subBiz
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LinkSignal
        if (getSubBiz(subBiz) != getSubBiz(other.subBiz)) return false
        if (command != other.command) return false
        if (uid != other.uid) return false
        if (data != null) {
            if (other.data == null) return false
            if (!Arrays.equals(data, other.data)) return false
        } else if (other.data != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Normalized exactly as in equals, so a signal with subBiz "" and one with "0" get the
        // same hash.
        var result = getSubBiz(subBiz).hashCode()
        result = 31 * result + command.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        const val MAIN_BIZ = "0"
    }

}
