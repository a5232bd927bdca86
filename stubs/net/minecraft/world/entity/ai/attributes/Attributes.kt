// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes

object Attributes {
    const val f_22281_ = "generic.attack_damage"
    const val f_22277_ = "generic.follow_range"
}

class AttributeInstance(@JvmField var value: Double) {
    fun m_22100_(value: Double) { this.value = value }
}
