/*
 * Drives the mod through the stubbed game: the hardmode command and its permission check, mob
 * attributes, goals and targets after 80 ticks, broken blocks, which creeper of a swarm bombs, and
 * the create-world button. COMMANDS, ZOMBIE, CREEPER and the event bus are built once when Example
 * loads and are shared by every test, while each test makes its own levels.
 */
import static com.welvivio.everythinghatesyou.EverythingHatesYouMod.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import org.junit.Test;

public class EverythingHatesYouModTest extends Example {
    /**
     * Returns all that main prints by pointing System.out at a buffer.
     */
    static String example(String value) {
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        main(("everythinghatesyou hardmode " + value).split(" "));
        return out.toString();
    }

    @Test
    public void commandSetsHowHardTheMobsHunt() {
        // "maybe" is not a strict boolean, so the refusal message takes the place of the reply.
        assertEquals("Hard Mode set to: true\nTargets the player: true, attack damage 8.0\n", example("true"));
        assertEquals("Incorrect argument for command at: maybe\nTargets the player: true, attack damage 4.0\n", example("maybe"));
    }

    @Test
    public void hardModeMobsHuntAndBreakWalls() {
        // Zombies keep their own 3.0, while creepers, which had none, gain 4.0.
        assertEquals(List.of(3.0, 4.0), List.of(ZOMBIE.getAttributes().get(f_22281_), CREEPER.getAttributes().get(f_22281_)));
        assertTrue(spawn(new Level(true), new PathfinderMob(ZOMBIE), 0).goals.isEmpty());
        Level level = new Level(false);
        assertThrows(IllegalArgumentException.class, () -> COMMANDS.execute("everythinghatesyou hardmode true", new CommandSourceStack(level, 0)));
        COMMANDS.execute("everythinghatesyou hardmode true", new CommandSourceStack(level, 2));
        Player player = spawn(level, new Player(), 0);
        spawn(level, new Player(), 0).creative = true;
        // With follow range 500 and players at 0, the zombie at 400 is in range and the one at 600
        // is not.
        Mob near = spawn(level, new PathfinderMob(ZOMBIE), 400), far = spawn(level, new PathfinderMob(ZOMBIE), 600);
        Creeper hidden = spawn(level, new Creeper(CREEPER), -9);
        hidden.lineOfSight = false;
        // Standing at 400 and facing (1, 0), near has (401, 0) and (401, 1) just ahead; only the
        // plain Block is expected to be gone.
        near.f_19862_ = true;
        level.blocks.put(new BlockPos(401, 1), new Block());
        level.blocks.put(new BlockPos(401, 0), Blocks.f_50752_);
        assertEquals(List.of(500.0, 2), List.of(near.m_21051_(f_22277_).value, near.goals.size()));
        for (int tick = 0; tick < 80; tick++) level.tick();
        assertEquals(Arrays.asList(player, null, true), Arrays.asList(near.m_5448_(), far.m_5448_(), hidden.ignited));
        assertEquals(Set.of(new BlockPos(401, 0)), level.blocks.keySet());
    }

    @Test
    public void oneCreeperOfASwarmBombs() {
        Level level = new net.minecraft.server.level.ServerLevel();
        Player player = new Player();
        Creeper bomber = spawn(level, new Creeper(CREEPER), 3), other = spawn(level, new Creeper(CREEPER), 8);
        List.of(bomber, other).forEach(creeper -> { creeper.m_32283_(1); creeper.m_6710_(player); });
        level.tick();
        assertEquals(bomber.m_20148_(), ACTIVE_BOMBERS.get(player.m_20148_()));
        // other stands down and flees to 16.0, the player's x of 0 mirrored through its own x of
        // 8.
        assertEquals(List.of(-1, 16.0), List.of(other.m_32310_(), other.m_21573_().destination.f_82479_));
        bomber.removed = true;
        other.m_32283_(1);
        level.tick();
        assertEquals(other.m_20148_(), ACTIVE_BOMBERS.get(player.m_20148_()));
    }

    @Test
    public void createWorldButtonChoosesHardMode() {
        // (400 − 310) / 2 = 45, so the button is centered on the 400-wide screen.
        var button = new CreateWorldScreen(400).children.get(0);
        assertEquals(List.of(45, 210, 310, 20), button.bounds);
        assertEquals("Everything Hates You: NORMAL", button.message.getText());
        button.press();
        assertEquals("Everything Hates You: HARD", button.message.getText());
        // The chosen mode applies to the next level only, and the level after that reads false
        // again.
        assertTrue(new Level(false).m_46469_().m_46207_(RULE_HARD_MODE));
        assertFalse(new Level(false).m_46469_().m_46207_(RULE_HARD_MODE));
    }
}
