// Stand-in for Forge.
package net.minecraftforge.client.event

import net.minecraft.client.gui.components.Button

class ScreenEvent {
    class Init {
        class Post(val screen: Any, private val listeners: MutableList<Button>) {
            fun addListener(widget: Button) { listeners += widget }
        }
    }
}
