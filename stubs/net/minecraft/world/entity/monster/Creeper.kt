// Stand-in for Minecraft.
package net.minecraft.world.entity.monster

import net.minecraft.world.entity.*

class Creeper(type: EntityType<*>) : PathfinderMob(type) {
    private var swellDir = -1
    @JvmField var ignited = false
    fun m_32310_() = swellDir
    fun m_32283_(swellDir: Int) { this.swellDir = swellDir }
    fun m_32312_() { ignited = true }
}

interface RangedAttackMob
