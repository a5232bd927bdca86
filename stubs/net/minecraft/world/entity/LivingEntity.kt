// Stand-in for Minecraft: entities stand on a line; a Mob is its own goal selector and sensing.
package net.minecraft.world.entity

import java.util.UUID
import kotlin.math.*
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.ai.attributes.AttributeInstance
import net.minecraft.world.entity.ai.goal.Goal
import net.minecraft.world.entity.ai.navigation.PathNavigation
import net.minecraft.world.level.Level
import net.minecraft.world.phys.*

class EntityType<T : LivingEntity>(val attributes: MutableMap<String, Double>)

open class LivingEntity {
    private val uuid = UUID.randomUUID()
    lateinit var level: Level
    @JvmField var x = 0.0
    @JvmField var f_19797_ = 0
    @JvmField var f_19862_ = false
    @JvmField var removed = false
    fun m_9236_() = level
    fun m_20191_() = AABB(x, 0.0)
    fun m_20280_(other: LivingEntity) = (x - other.x).pow(2)
    fun m_20148_(): UUID = uuid
    fun m_20182_() = Vec3(x, 0.0, 0.0)
    fun m_20183_() = BlockPos(floor(x).toInt(), 0)
    fun m_6350_() = BlockPos(1, 0)
    fun m_213877_() = removed
    fun m_6084_() = !removed
}

open class Mob(type: EntityType<*>) : LivingEntity() {
    private val attributes = type.attributes.mapValues { AttributeInstance(it.value) }
    private val navigation = PathNavigation()
    private var target: LivingEntity? = null
    @JvmField val f_21345_: Mob = this
    @JvmField val goals = mutableListOf<Goal>()
    @JvmField var lineOfSight = true
    fun m_21051_(attribute: String) = attributes[attribute]
    fun m_5448_() = target
    fun m_6710_(target: LivingEntity?) { this.target = target }
    fun m_25352_(priority: Int, goal: Goal) { goals += goal }
    fun m_21574_() = this
    fun m_148306_(entity: LivingEntity) = lineOfSight
    fun m_21573_() = navigation
}

open class PathfinderMob(type: EntityType<*>) : Mob(type)
