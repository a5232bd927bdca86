// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.commands.CommandSourceStack
import net.minecraft.world.entity.EntityType
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.RegisterCommandsEvent
import net.minecraftforge.event.entity.EntityAttributeModificationEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent

class FMLJavaModLoadingContext {
    /**
     * Gives the one game bus, unlike Forge, whose mod event bus is separate.
     */
    fun getModEventBus() = EVENT_BUS

    companion object {
        @JvmStatic fun get() = FMLJavaModLoadingContext()

        @JvmStatic fun load(mod: Class<*>, vararg types: EntityType<*>): CommandDispatcher<CommandSourceStack> {
            mod.getConstructor().newInstance()
            EVENT_BUS.post(EntityAttributeModificationEvent(types.toList()))
            EVENT_BUS.post(FMLCommonSetupEvent())
            return CommandDispatcher<CommandSourceStack>(null, null).also { EVENT_BUS.post(RegisterCommandsEvent(it)) }
        }
    }
}
