// Stand-in for Minecraft.
package net.minecraft.world.phys

import kotlin.math.abs
import net.minecraft.world.entity.LivingEntity

class Vec3(@JvmField val f_82479_: Double, @JvmField val f_82480_: Double, @JvmField val f_82481_: Double)

data class AABB(val x: Double, val radius: Double) {
    fun m_82400_(by: Double) = copy(radius = radius + by)
    fun contains(entity: LivingEntity) = abs(entity.x - x) <= radius
}
