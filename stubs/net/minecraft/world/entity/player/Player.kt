// Stand-in for Minecraft.
package net.minecraft.world.entity.player

class Player : net.minecraft.world.entity.LivingEntity() {
    @JvmField var creative = false
    fun m_7500_() = creative
    fun m_5833_() = false
}
