// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.worldselection

import net.minecraft.client.gui.components.Button
import net.minecraftforge.client.event.ScreenEvent
import net.minecraftforge.common.MinecraftForge.EVENT_BUS

class CreateWorldScreen(@JvmField val f_96543_: Int) {
    @JvmField val children = mutableListOf<Button>()
    init { EVENT_BUS.post(ScreenEvent.Init.Post(this, children)) }
}
