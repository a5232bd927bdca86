// Stand-in for Minecraft: the point mirrored through the mob.
package net.minecraft.world.entity.ai.util

import net.minecraft.world.entity.PathfinderMob
import net.minecraft.world.phys.Vec3

object DefaultRandomPos {
    @JvmStatic fun m_148407_(mob: PathfinderMob, range: Int, height: Int, from: Vec3) = Vec3(2 * mob.x - from.f_82479_, 0.0, 0.0)
}
