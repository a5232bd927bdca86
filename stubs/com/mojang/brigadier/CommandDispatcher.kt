// Replacement for Brigadier.
package com.mojang.brigadier

import com.mojang.brigadier.arguments.BoolArgumentType
import java.util.function.*

class CommandContext<S>(val source: S, val arguments: Map<String, Any>)

class CommandDispatcher<S>(private val name: String?, private val type: BoolArgumentType?) {
    private val children = mutableListOf<CommandDispatcher<S>>()
    private var command: ToIntFunction<CommandContext<S>>? = null
    private var requirement = Predicate<S> { true }
    fun then(child: CommandDispatcher<S>) = apply { children += child }
    fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement }
    fun executes(command: ToIntFunction<CommandContext<S>>) = apply { this.command = command }
    fun register(command: CommandDispatcher<S>) { then(command) }

    fun execute(line: String, source: S): Int {
        val arguments = mutableMapOf<String, Any>()
        var node = this
        // A mismatch throws IllegalArgumentException here, unlike Brigadier, which throws
        // CommandSyntaxException.
        for (word in line.split(" ")) {
            node = node.children.firstOrNull { it.requirement.test(source) && if (it.type == null) word == it.name else it.type.parse(word, it.name!!, arguments) }
                ?: throw IllegalArgumentException("Incorrect argument for command at: $word")
        }
        return (node.command ?: throw IllegalArgumentException("Unknown or incomplete command: $line")).applyAsInt(CommandContext(source, arguments))
    }
}
