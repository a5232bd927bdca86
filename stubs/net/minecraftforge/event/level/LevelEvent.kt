// Stand-in for Forge.
package net.minecraftforge.event.level

class LevelEvent {
    class Load(val level: net.minecraft.world.level.LevelAccessor)
}
