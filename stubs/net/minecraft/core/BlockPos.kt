// Stand-in for Minecraft: a one-block step stands for a direction.
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int) {
    fun m_121945_(step: BlockPos) = BlockPos(x + step.x, y + step.y)
    fun m_7494_() = BlockPos(x, y + 1)
}
