// Stand-in for Minecraft.
package net.minecraft.server.level

class ServerLevel : net.minecraft.world.level.Level(false) {
    fun m_8791_(id: java.util.UUID) = entities.find { it.m_20148_() == id && !it.removed }
}
