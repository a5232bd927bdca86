/*
 * Turns mobs hostile to players and adds a "hard mode" boolean game rule that can be switched by a
 * command or by a button on the world-creation screen. Handlers on the Forge buses register the
 * rule, raise attributes and add AI goals to mobs as they join a level, and every 40 ticks point
 * mobs near each player at that player. RULE_HARD_MODE is filled in during common setup and read
 * by the handlers and goals afterwards. Creepers coordinate through the shared ACTIVE_BOMBERS map,
 * and pendingHardMode carries the screen choice into the next level load.
 */
package com.welvivio.everythinghatesyou;

import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("everythinghatesyou")
public class EverythingHatesYouMod {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Stays null until the queued setup work runs; if registration throws, it stays null and every
     * later read passes null.
     */
    public static GameRules.Key<GameRules.BooleanValue> RULE_HARD_MODE;

    // Maps Target UUID -> Bomber UUID
    public static final Map<UUID, UUID> ACTIVE_BOMBERS = new ConcurrentHashMap<>();

    public EverythingHatesYouMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onAttributeModification);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onCommonSetup);

        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("Everything Hates You Mod (v1.0.1) Initialized!");
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers registration; the catch only logs the message, so a failure leaves
        // RULE_HARD_MODE unset.
        event.enqueueWork(() -> {
            try {
                RULE_HARD_MODE = GameRules.m_46189_("everythingHatesYouHardMode", GameRules.Category.MOBS,
                        GameRules.BooleanValue.m_46250_(false));
                LOGGER.info("Successfully registered GameRule: everythingHatesYouHardMode");
            } catch (Exception e) {
                LOGGER.error("Failed to register GameRule: " + e.getMessage());
            }
        });
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Builds "everythinghatesyou hardmode <value>" behind a requires check with level 2; the
        // executor writes the parsed boolean into the rule, and returning 1 reports one success.
        event.getDispatcher().register(
                Commands.m_82127_("everythinghatesyou").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("hardmode")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(context -> {
                                            boolean val = BoolArgumentType.getBool(context, "value");
                                            CommandSourceStack source = context.getSource();
                                            source.m_81372_().m_46469_()
                                                    .m_46170_(RULE_HARD_MODE)
                                                    .m_46246_(val, source.m_81377_());
                                            source.m_288197_(
                                                    () -> Component.m_237113_("Hard Mode set to: " + val), true);
                                            return 1;
                                        })))
        );
    }

    /**
     * Adds the attribute with a default of 4.0 to each entity type that lacks it, so onEntityJoin
     * can find a damage instance on mobs that never had one.
     */
    private void onAttributeModification(EntityAttributeModificationEvent event) {
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            if (!event.has(type, Attributes.f_22281_)) {
                event.add(type, Attributes.f_22281_, 4.0D);
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (event.getEntity() instanceof Mob mob) {
            boolean isHard = event.getLevel().m_46469_().m_46207_(RULE_HARD_MODE);

            // The 500.0 follow range matches the 500.0 that onPlayerTick uses to inflate the
            // player's search box.
            AttributeInstance followRange = mob.m_21051_(Attributes.f_22277_);
            if (followRange != null) followRange.m_22100_(500.0D);

            AttributeInstance damage = mob.m_21051_(Attributes.f_22281_);
            // The value is read once, when the mob joins, so toggling the rule later leaves mobs
            // that are already loaded at their old 8.0 or 4.0.
            if (damage != null) damage.m_22100_(isHard ? 8.0D : 4.0D);

            // Allow Any Mob to Hate
            if (mob instanceof PathfinderMob pathfinderMob) {
                // Ranged attackers keep their own attack goals; creepers get the melee goal at
                // priority 3, and every other pathfinder mob at 0.
                if (!(mob instanceof RangedAttackMob)) {
                    mob.f_21345_.m_25352_(mob instanceof Creeper ? 3 : 0, new MeleeAttackGoal(pathfinderMob, 1.0D, false));
                }
                // Added to every pathfinder mob, but it can only start while the hard-mode rule is
                // on, because canUse checks the rule each time.
                mob.f_21345_.m_25352_(1, new HateBlockBreakGoal(pathfinderMob));

                // Creeper specific: swarm coordination
                if (mob instanceof Creeper creeper) {
                    mob.f_21345_.m_25352_(3, new CreeperSwarmGoal(creeper));
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            // Only run once the world has been running for a bit, and then every 40 ticks
            if (event.player.m_9236_().m_46467_() > 40 && event.player.f_19797_ % 40 == 0) {
                Player player = event.player;
                // Returns before any scan for players that match either check.
                if (player.m_7500_() || player.m_5833_()) return;
                boolean isHard = player.m_9236_().m_46469_().m_46207_(RULE_HARD_MODE);
                AABB area = player.m_20191_().m_82400_(500.0D);
                List<Mob> nearbyMobs = player.m_9236_().m_45976_(Mob.class, area);

                for (Mob mob : nearbyMobs) {
                    // Re-targets only when the current target differs, so mobs already locked on
                    // are left alone.
                    if (mob.m_5448_() != player) {
                        mob.m_6710_(player);
                    }
                    // In hard mode, close creepers without line of sight ignite anyway
                    if (isHard && mob instanceof Creeper creeper
                            && creeper.m_20280_(player) < 100.0D && !creeper.m_21574_().m_148306_(player)) {
                        creeper.m_32312_();
                    }
                }
            }
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof CreateWorldScreen screen) {
            // Centers a 310-wide button: with a screen width of 400, x = 200 - 155 = 45, so the
            // button spans 45 to 355 at a fixed y of 210.
            int x = screen.f_96543_ / 2 - 155;
            int y = 210;
            Button hardModeBtn = Button.m_253074_(
                    Component.m_237113_("Everything Hates You: " + (pendingHardMode ? "HARD" : "NORMAL")),
                    btn -> {
                        // Only the static flag and the label change here; nothing touches a level
                        // until onLevelLoad.
                        pendingHardMode = !pendingHardMode;
                        btn.m_93666_(Component.m_237113_("Everything Hates You: " + (pendingHardMode ? "HARD" : "NORMAL")));
                    }
            ).m_252987_(x, y, 310, 20).m_253136_();
            event.addListener(hardModeBtn);
        }
    }

    /**
     * Shared between the screen button and onLevelLoad; only a true value is applied, and it is
     * then cleared, so the first qualifying level load consumes it and a NORMAL choice leaves the
     * rule at its default.
     */
    private static boolean pendingHardMode = false;

    @SubscribeEvent
    public void onLevelLoad(LevelEvent.Load event) {
        if (!event.getLevel().m_5776_() && pendingHardMode && event.getLevel() instanceof Level level) {
            // Sets the rule to true with null as the second argument.
            level.m_46469_().m_46170_(RULE_HARD_MODE).m_46246_(true, null);
            pendingHardMode = false;
        }
    }

    /**
     * Breaks blocks around a mob that has a target, but only while the f_19862_ flag is set and
     * hard mode is on; the MOVE flag keeps it from running alongside other movement goals.
     */
    private static class HateBlockBreakGoal extends Goal {
        private final PathfinderMob mob;
        private int breakTick = 0;

        public HateBlockBreakGoal(PathfinderMob mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (!mob.m_9236_().m_46469_().m_46207_(RULE_HARD_MODE)) return false;
            return mob.m_5448_() != null && mob.f_19862_;
        }

        @Override
        public void m_8037_() {
            // The post-increment acts on counts 0, 20, 40 and so on, so the first tick after
            // starting acts immediately; breakTick is never reset between runs.
            if (breakTick++ % 20 != 0) return;
            // Both positions are derived from the mob's position and its facing; the second is the
            // same offset without the extra step applied to the first.
            BlockPos pos = mob.m_20183_().m_121945_(mob.m_6350_()).m_7494_();
            if (canBreak(pos)) mob.m_9236_().m_46961_(pos, true);
            BlockPos posBelow = mob.m_20183_().m_121945_(mob.m_6350_());
            if (canBreak(posBelow)) mob.m_9236_().m_46961_(posBelow, true);
        }

        /**
         * Compares block identity against three excluded blocks; any other block, including
         * unbreakable ones not listed, passes.
         */
        private boolean canBreak(BlockPos pos) {
            Block block = mob.m_9236_().m_8055_(pos).m_60734_();
            return block != Blocks.f_50016_
                    && block != Blocks.f_50752_
                    && block != Blocks.f_50080_;
        }
    }

    /**
     * Keeps one creeper per target as the bomber by storing target UUID to bomber UUID in
     * ACTIVE_BOMBERS; the other creepers chasing that target back off.
     */
    private static class CreeperSwarmGoal extends Goal {
        private final Creeper creeper;
        private final PathNavigation navigation;

        public CreeperSwarmGoal(Creeper creeper) {
            this.creeper = creeper;
            this.navigation = creeper.m_21573_();
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Run whenever the creeper has a target
            return creeper.m_5448_() != null;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = creeper.m_5448_();
            if (target == null) return;

            UUID bomberId = ACTIVE_BOMBERS.get(target.m_20148_());

            // A creeper may claim when there is no entry, when it already holds it, or when the
            // recorded bomber can no longer be found in the level, which also clears stale
            // entries. It then claims only if m_32310_() is above 0 or the distance value is under
            // 16.0.
            if (bomberId == null || bomberId.equals(creeper.m_20148_()) || ((ServerLevel) creeper.m_9236_()).m_8791_(bomberId) == null) {
                // If no one else is suiciding, or I am the chosen one
                if (creeper.m_32310_() > 0 || creeper.m_20280_(target) < 16.0D) {
                    ACTIVE_BOMBERS.put(target.m_20148_(), creeper.m_20148_());
                }
            } else {
                // Someone else is going to blow up the target, run away or at least don't blow up
                creeper.m_32283_(-1);
                Vec3 awayPos = DefaultRandomPos.m_148407_(creeper, 10, 7, target.m_20182_());
                if (awayPos != null) {
                    navigation.m_26519_(awayPos.f_82479_, awayPos.f_82480_, awayPos.f_82481_, 1.5D);
                }
            }

            // Clean up map when bomber is done
            if (bomberId != null && bomberId.equals(creeper.m_20148_())) {
                if (creeper.m_213877_() || !creeper.m_6084_() || (creeper.m_32310_() < 0 && creeper.m_20280_(target) > 25.0D)) {
                    ACTIVE_BOMBERS.remove(target.m_20148_());
                }
            }
        }
    }
}
