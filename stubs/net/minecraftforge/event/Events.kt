// Stand-in for Forge.
package net.minecraftforge.event

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.world.entity.player.Player

class RegisterCommandsEvent(val dispatcher: CommandDispatcher<CommandSourceStack>)

class TickEvent {
    enum class Phase { END }
    /**
     * Always END here, while Forge posts both START and END each tick.
     */
    class PlayerTickEvent(@JvmField val player: Player) { @JvmField val phase = Phase.END }
}
