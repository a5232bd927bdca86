// Stand-in for Minecraft.
package net.minecraft.network.chat

class Component(val text: String) {
    companion object { @JvmStatic fun m_237113_(text: String) = Component(text) }
}
