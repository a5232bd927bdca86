// Replacement for Brigadier.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.CommandContext

class BoolArgumentType {
    fun parse(word: String, name: String, arguments: MutableMap<String, Any>) = word.toBooleanStrictOrNull()?.also { arguments[name] = it } != null

    companion object {
        @JvmStatic fun bool() = BoolArgumentType()
        @JvmStatic fun getBool(context: CommandContext<*>, name: String) = context.arguments[name] as Boolean
    }
}
