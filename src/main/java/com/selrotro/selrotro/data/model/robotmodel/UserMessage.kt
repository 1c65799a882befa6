/*
 * Identifies a message by two item ids, a sub-index and flags, and turns it into a title and text
 * key pair for a robot type code. getTextKey picks the item id through resolveItemId, rejects
 * invalid ids, and then builds the keys with buildMessageKeys. Equality and copyFrom cover the id,
 * sub-index and flag fields but not subjectId or id.
 */
package com.selrotro.selrotro.data.model.robotmodel

import app.model.MessageKeys
import app.model.MutableKeyedValue
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logInfoFor

class UserMessage
{
    private var subIndex: Int
    private var flags: Int
    var itemIdRt: Int
    var itemIdRk: Int
    var subjectId = -1
    var id = -1

    constructor(itemIdRt: Int, itemIdRk: Int, subIndex: Int, flags: Int)
    {
        this.itemIdRt = itemIdRt
        this.itemIdRk = itemIdRk
        this.subIndex = subIndex
        this.flags = flags
    }

    /** An Rk robot's message: its id and sub-index, without flags. */
    constructor(itemIdRk: Int, subIndex: Int) : this(0, itemIdRk, subIndex, 0)

    constructor()
    {
        // 0xFFFF equals UShort.MAX_VALUE, which getTextKey rejects, so a default message yields no
        // keys unless the extended id is chosen.
        itemIdRt = 0xFFFF
        itemIdRk = 0
        subIndex = 0
        flags = 0
    }

    /** Build the title and text key pair for a user message entry. */
    private fun buildMessageKeys(rtOrRk: Byte, obj: UserMessage): MessageKeys?
    {
        val keyBuilder = StringBuilder()
        // Type 4 with itemIdRk 7 builds rk_stp_err_7, giving umr_title_rk_stp_err_7; type 5 with
        // flags 2 and itemIdRk 12 builds rt_12; type 4 with itemIdRk 1 and itemIdRt 3 builds rk_3.
        when (rtOrRk)
        {
            4.toByte() -> keyBuilder.append("rk_")
            5.toByte() -> keyBuilder.append("rt_")
            else ->
            {
                logInfoFor(obj, "unsupported robotType!")
                return null
            }
        }
        if (rtOrRk == 4.toByte() && hasExtendedFlag(rtOrRk, obj))
        {
            keyBuilder.append("stp_err_")
        }
        val itemId = resolveItemId(obj, rtOrRk)
        keyBuilder.append(itemId)
        val baseKey: String = keyBuilder.toString()
        val titleKey = "umr_title_$baseKey"
        val textKey = "umr_text_$baseKey"
        return MessageKeys(titleKey, textKey)
    }

    /** Resolve the item id depending on robot type and flags. */
    private fun resolveItemId(obj: UserMessage, rtOrRk: Byte): Int
    {
        return if (hasExtendedFlag(rtOrRk, obj)) obj.itemIdRk else obj.itemIdRt
    }

    /** Check whether the extended item id must be used. */
    private fun hasExtendedFlag(rtOrRk: Byte, obj: UserMessage): Boolean
    {
        // For type 4 the extended id is used when itemIdRk exceeds 1; for any other type it is
        // used when bit 0x02 of flags is set.
        return if (rtOrRk.toInt() == 4)
        {
            obj.itemIdRk > 1
        }
        else
        {
            obj.flags and 0x02 > 0
        }
    }

    fun getTextKey(rtOrRk: Byte): MutableKeyedValue?
    {
        val itemId = resolveItemId(this, rtOrRk)
        // The id is checked before the type, so an unsupported type with a valid id reaches
        // buildMessageKeys and gets null there.
        if (itemId < 0 || itemId == UShort.MAX_VALUE.toInt())
        {
            logDebugFor(this, "getTextKeyObj: invalid itemId: $itemId ")
            return null
        }
        val keys = buildMessageKeys(rtOrRk, this)
        if (keys == null)
        {
            logDebugFor(this, "getTextKeyObj: invalid itemId")
            return null
        }
        logDebugFor(this, "getTextKeyObj: itemId = $itemId, messageKeys = $keys")
        return MutableKeyedValue(itemId, keys)
    }


    override fun equals(other: Any?): Boolean
    {
        // Messages compare equal when their item ids, sub-index and flags all match.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UserMessage
        return itemIdRt == other.itemIdRt && itemIdRk == other.itemIdRk && subIndex == other.subIndex && flags == other.flags
    }

    fun copyFrom(newUserMessage: UserMessage)
    {
        flags = newUserMessage.flags
        itemIdRt = newUserMessage.itemIdRt
        itemIdRk = newUserMessage.itemIdRk
        subIndex = newUserMessage.subIndex
    }

    override fun hashCode(): Int
    {
        var result = 0
        // Each of itemIdRt, itemIdRk and subIndex is reduced modulo 256 and flags is left out, so
        // equal messages always hash alike while different ones may collide.
        result = result + ((itemIdRt % 256) shl 16)
        result = result + ((itemIdRk % 256) shl 8)
        return result + subIndex % 256
    }
}
