// Stand-in for Forge.
package net.minecraftforge.event.entity

import net.minecraft.world.entity.*
import net.minecraft.world.level.Level

class EntityAttributeModificationEvent(val types: List<EntityType<*>>) {
    fun has(type: EntityType<*>, attribute: String) = attribute in type.attributes
    fun add(type: EntityType<*>, attribute: String, value: Double) { type.attributes[attribute] = value }
}

class EntityJoinLevelEvent(val entity: LivingEntity, val level: Level)
