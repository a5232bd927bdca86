// Stand-in for Minecraft.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.*
import net.minecraft.world.phys.AABB
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.TickEvent
import net.minecraftforge.event.entity.EntityJoinLevelEvent
import net.minecraftforge.event.level.LevelEvent

interface LevelAccessor { fun m_5776_(): Boolean }

class GameRules {
    enum class Category { MOBS }
    class Key<T>(val name: String, val initial: Boolean)

    class BooleanValue(internal var value: Boolean) {
        fun m_46246_(value: Boolean, server: Any?) { this.value = value }
        companion object { @JvmStatic fun m_46250_(initial: Boolean) = BooleanValue(initial) }
    }

    private val values = HashMap<Key<*>, BooleanValue>()
    fun m_46170_(key: Key<BooleanValue>) = values.getOrPut(key) { BooleanValue(key.initial) }
    fun m_46207_(key: Key<BooleanValue>) = m_46170_(key).value
    companion object { @JvmStatic fun m_46189_(name: String, category: Category, type: BooleanValue) = Key<BooleanValue>(name, type.value) }
}

open class Level(private val clientSide: Boolean) : LevelAccessor {
    private val gameRules = GameRules()
    protected val entities = mutableListOf<LivingEntity>()
    @JvmField val blocks = mutableMapOf<BlockPos, Block>()
    private var gameTime = 0L
    init { EVENT_BUS.post(LevelEvent.Load(this)) }
    override fun m_5776_() = clientSide
    fun m_46469_() = gameRules
    fun m_46467_() = gameTime
    fun <T> m_45976_(type: Class<T>, box: AABB) = entities.filter(box::contains).filterIsInstance(type)
    fun m_46961_(pos: BlockPos, drop: Boolean) = blocks.remove(pos)
    fun m_8055_(pos: BlockPos) = blocks[pos] ?: Blocks.f_50016_

    fun addFreshEntity(entity: LivingEntity) {
        entity.level = this
        entities += entity
        EVENT_BUS.post(EntityJoinLevelEvent(entity, this))
    }

    fun tick() {
        gameTime++
        for (entity in entities.filter { !it.removed }) {
            entity.f_19797_++
            if (entity is Mob) entity.goals.forEach { if (it.m_8036_()) it.m_8037_() }
            if (entity is Player) EVENT_BUS.post(TickEvent.PlayerTickEvent(entity))
        }
    }
}
