// Stand-in for Minecraft.
package net.minecraft.world.level.block

class Block { fun m_60734_() = this }

object Blocks {
    @JvmField val f_50016_ = Block()
    @JvmField val f_50752_ = Block()
    @JvmField val f_50080_ = Block()
}
