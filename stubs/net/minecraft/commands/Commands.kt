// Stand-in for Minecraft.
package net.minecraft.commands

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.BoolArgumentType
import java.util.function.Supplier
import net.minecraft.network.chat.Component
import net.minecraft.world.level.Level

object Commands {
    @JvmStatic fun m_82127_(name: String) = CommandDispatcher<CommandSourceStack>(name, null)
    @JvmStatic fun m_82129_(name: String, type: BoolArgumentType) = CommandDispatcher<CommandSourceStack>(name, type)
}

class CommandSourceStack(private val level: Level, private val permission: Int) {
    @JvmField val replies = mutableListOf<Component>()
    fun m_81372_() = level
    fun m_6761_(level: Int) = permission >= level
    fun m_81377_(): Any? = null
    fun m_288197_(message: Supplier<Component>, broadcast: Boolean) { replies += message.get() }
}
