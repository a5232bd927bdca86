// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation

import net.minecraft.world.phys.Vec3

class PathNavigation {
    @JvmField var destination: Vec3? = null
    fun m_26519_(x: Double, y: Double, z: Double, speed: Double) { destination = Vec3(x, y, z) }
}
