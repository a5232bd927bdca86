// Example: loads the mod, runs the console command given, lets a zombie meet a player.
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

public class Example {
    /**
     * Follow range 35 and attack damage 3, copied into a HashMap since Map.of is immutable and the
     * attribute event writes into this map.
     */
    static final EntityType<Mob> ZOMBIE = new EntityType<>(new HashMap<>(Map.of(f_22277_, 35.0, f_22281_, 3.0)));
    /**
     * Starts empty, so any attribute a creeper has after loading was added during load.
     */
    static final EntityType<Creeper> CREEPER = new EntityType<>(new HashMap<>());
    /**
     * Runs once at class load, before main: the mod is built, the attribute and setup events are
     * posted, and the command dispatcher is filled.
     */
    static final com.mojang.brigadier.CommandDispatcher<CommandSourceStack> COMMANDS = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.load(com.welvivio.everythinghatesyou.EverythingHatesYouMod.class, ZOMBIE, CREEPER);

    /**
     * Set before addFreshEntity, whose join event then sees the final position.
     */
    static <T extends LivingEntity> T spawn(Level level, T entity, double x) {
        entity.x = x;
        level.addFreshEntity(entity);
        return entity;
    }

    public static void main(String[] args) {
        Level level = new Level(false);
        var console = new CommandSourceStack(level, 4);
        try {
            COMMANDS.execute(String.join(" ", args), console);
            System.out.println(console.replies.get(0).getText());
        } catch (IllegalArgumentException refused) {
            // A refused command prints its message, and the zombie run below still happens.
            System.out.println(refused.getMessage());
        }
        var player = spawn(level, new net.minecraft.world.entity.player.Player(), 0);
        Mob zombie = spawn(level, new PathfinderMob(ZOMBIE), 20);
        for (int tick = 0; tick < 80; tick++) level.tick();
        System.out.println("Targets the player: " + (zombie.m_5448_() == player) + ", attack damage " + zombie.m_21051_(f_22281_).value);
    }
}
