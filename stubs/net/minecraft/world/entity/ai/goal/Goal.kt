// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal

import java.util.EnumSet
import net.minecraft.world.entity.PathfinderMob

open class Goal {
    enum class Flag { MOVE }
    fun m_7021_(flags: EnumSet<Flag>) {}
    open fun m_8036_() = false
    open fun m_8037_() {}
}

class MeleeAttackGoal(mob: PathfinderMob, speed: Double, followEvenIfNotSeen: Boolean) : Goal()
