// Stand-in for Forge.
package net.minecraftforge.common

import java.util.function.Consumer
import net.jodah.typetools.TypeResolver
import net.minecraftforge.eventbus.api.SubscribeEvent

object MinecraftForge { @JvmField val EVENT_BUS = EventBus() }

class EventBus {
    private val listeners = LinkedHashMap<Consumer<Any>, Class<*>>()
    fun <T> addListener(listener: Consumer<T>) { listeners[listener as Consumer<Any>] = TypeResolver.resolveRawArgument(Consumer::class.java, listener.javaClass) }
    /**
     * Returns no cancel flag, unlike Forge's post, which returns a boolean.
     */
    fun post(event: Any) = listeners.forEach { (listener, type) -> if (type.isInstance(event)) listener.accept(event) }

    fun register(target: Any) = target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) }
        .forEach { method -> listeners[Consumer { method.invoke(target, it) }] = method.parameterTypes[0] }
}
