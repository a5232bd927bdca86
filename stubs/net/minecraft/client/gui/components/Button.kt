// Stand-in for Minecraft: a button is its own builder.
package net.minecraft.client.gui.components

import java.util.function.Consumer
import net.minecraft.network.chat.Component

class Button private constructor(@JvmField var message: Component, private val onPress: Consumer<Button>) {
    @JvmField var bounds = listOf<Int>()
    fun m_252987_(x: Int, y: Int, width: Int, height: Int) = apply { bounds = listOf(x, y, width, height) }
    fun m_253136_() = this
    fun m_93666_(message: Component) { this.message = message }
    fun press() = onPress.accept(this)
    companion object { @JvmStatic fun m_253074_(message: Component, onPress: Consumer<Button>) = Button(message, onPress) }
}
