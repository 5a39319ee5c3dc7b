/*
 * Runs the client side of the radio. Server packets either refresh the radio state and queue its
 * alerts, or start a dialogue whose audio plays as a Track and whose timing is kept by a
 * RadioClock. The client tick reports each run back as a RadioInterrupt or a RadioFinish. A key
 * press sends RadioPress and waits up to eight seconds for an answer. Queued alerts play one at a
 * time as Notification sounds, and each sets a text notice. All state is static and shared by the
 * packet handlers, the tick, the HUD render and the inventory screen hooks.
 */
package com.syranor.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.syranor.Network;
import com.syranor.PHE;
import com.syranor.radio.RadioCatalog;
import com.syranor.radio.RadioClock;
import com.syranor.radio.RadioData;
import com.syranor.radio.RadioNotice;
import com.syranor.radio.RadioProgress;
import com.syranor.radio.RadioSlot;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.sound.PlaySoundSourceEvent;
import net.minecraftforge.client.event.sound.PlayStreamingSourceEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "syranor", value = Dist.CLIENT)
public final class RadioClient
{
    /**
     * Defaults to the J key in game contexts. It is registered through the nested Registration
     * class on the mod bus, and its bound key name is filled into notices and tooltips.
     */
    public static final KeyMapping KEY = new KeyMapping("key.syranor.radio",
        KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_J, "key.categories.syranor");
    private static final ResourceLocation ICON = PHE.id("textures/item/mission_radio.png");

    /**
     * Set by sync and cleared on logout. While it is null the unheard marker is not drawn.
     */
    private static RadioProgress progress;
    private static RadioCatalog.Dialogue dialogue;
    /**
     * Identifies the current playback. It is sent back with RadioInterrupt or RadioFinish and
     * cleared by stop.
     */
    private static UUID token;
    private static Track sound;
    private static Notification notification;
    private static long notificationRequested;
    private static final ArrayDeque<String> alerts = new ArrayDeque<>();
    /**
     * Remembers every alert id already queued until logout, so repeated syncs carrying the same id
     * do not play its notification again.
     */
    private static final Set<String> receivedAlerts = new HashSet<>();
    private static RadioClock clock = new RadioClock();
    /**
     * requested holds both the time of a play packet and the time of a key press. Either way, it
     * is the start of an eight-second timeout.
     */
    private static long requested, lastPress, noticeStarted;
    private static boolean waiting;
    private static String notice = "";
    private static List<FormattedCharSequence> subtitleLines = List.of(), noticeLines = List.of();
    private static String subtitle = "", subtitleLanguage = "", noticeLanguage = "", noticeKey = "";
    /**
     * The -1 widths and the -2 cue are sentinels that no real value matches. Since cueAt may
     * return a negative "no cue", -2 still forces the first render to rebuild the lines.
     */
    private static int subtitleWidth = -1, subtitleCue = -2, noticeWidth = -1;

    @Mod.EventBusSubscriber(modid = "syranor", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent public static void keys(RegisterKeyMappingsEvent e) { e.register(KEY); }
    }

    /**
     * Packets without data are ignored. Alert ids missing from RadioCatalog are dropped, and add
     * returning false keeps duplicates out of the queue.
     */
    public static void sync(Network.RadioState packet) {
        if (packet.data() == null) return;
        progress = RadioData.state(packet.data());
        // Reads the Alerts list as string entries (NBT type 8).
        for (Tag raw : packet.data().m_128437_("Alerts", 8)) {
            String id = raw.m_7916_();
            if (RadioCatalog.get(id) != null && receivedAlerts.add(id)) alerts.addLast(id);
        }
    }

    /**
     * Restarts the fade from now. A noticeWidth of -1 forces the next render to rewrap the text
     * even when the language and key are unchanged.
     */
    private static void notify(String key) { notice = key; noticeStarted = System.nanoTime(); noticeWidth = -1; }
    /**
     * Any current track is dropped without an interrupt, because a new one replaces it. Clearing
     * waiting ends the press timeout.
     */
    public static void play(Network.RadioPlay packet) {
        Minecraft mc = Minecraft.m_91087_(); stop(false);
        waiting = false;
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        dialogue = RadioCatalog.get(packet.dialogue());
        if (dialogue == null) { notify("radio.syranor.none"); return; }
        token = packet.token(); clock = new RadioClock(); requested = System.nanoTime();
        ResourceLocation id = new ResourceLocation(dialogue.sound());
        // If the sound id cannot be resolved, stop(true) reports an interrupt, since token is
        // already set.
        if (mc.m_91106_().m_120384_(id) == null) { stop(true); notify("radio.syranor.audio_missing"); return; }
        sound = new Track(id); mc.m_91106_().m_120367_(sound);
        // With voice or master volume at zero, the clock starts at request time. Subtitles and the
        // finish check then still run while nothing is heard.
        if (mc.f_91066_.m_92147_(SoundSource.VOICE) == 0F || mc.f_91066_.m_92147_(SoundSource.MASTER) == 0F) clock.start(requested);
    }
    /**
     * An interrupt is sent only for a live token while m_91403_ is non-null. Resetting the
     * subtitle cache makes the next dialogue rewrap from scratch.
     */
    private static void stop(boolean interrupt) {
        if (interrupt && token != null && Minecraft.m_91087_().m_91403_() != null)
            Network.toServer(new Network.RadioInterrupt(token));
        if (sound != null) { sound.cancelled = true; Minecraft.m_91087_().m_91106_().m_120399_(sound); }
        sound = null; dialogue = null; token = null; clock = new RadioClock(); subtitle = ""; subtitleLines = List.of(); subtitleWidth = -1; subtitleCue = -2;
    }
    /**
     * A Track cancelled before its stream began is halted on its channel. Otherwise its start time
     * is recorded, and tick uses it to start the clock.
     */
    @SubscribeEvent public static void audioStarted(PlayStreamingSourceEvent e) { if (e.getSound() instanceof Track t) { if (t.cancelled) e.getChannel().m_83679_(); else t.started = System.nanoTime(); } }
    @SubscribeEvent public static void logout(ClientPlayerNetworkEvent.LoggingOut e) {
        stop(false); clearNotifications(); progress = null; notice = ""; noticeStarted = 0L; waiting = false; lastPress = 0L;
        noticeLines = List.of();
    }
    @SubscribeEvent public static void tick(TickEvent.ClientTickEvent e) {
        // Only the END phase does work, so each client tick is handled once.
        if (e.phase != TickEvent.Phase.END) return; Minecraft mc = Minecraft.m_91087_(); long now = System.nanoTime();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return; tickNotifications(mc, now);
        // On death or while an ending plays, playback is interrupted and queued key presses are
        // drained, so they don't fire afterwards.
        if (!mc.f_91074_.m_6084_() || ClientEvents.endingActive()) { stop(true); waiting = false; while (KEY.m_90859_()) {} return; }
        if (dialogue != null) {
            if (!clock.started() && sound != null && sound.started != 0L) clock.start(sound.started);
            clock.tick(now, mc.m_91104_()); boolean muted = mc.f_91066_.m_92147_(SoundSource.VOICE) == 0F || mc.f_91066_.m_92147_(SoundSource.MASTER) == 0F;
            // Silence mid-dialogue counts as a dropped track. For a 10 s dialogue this is checked
            // only between 0.3 s and 9.8 s, and never while paused or muted.
            if (clock.started() && !mc.m_91104_() && !muted && clock.seconds() > .3 && clock.seconds() < dialogue.duration() - .2 && !mc.m_91106_().m_120403_(sound)) {
                stop(true); notify("radio.syranor.retry");
            } else if (clock.finished(dialogue.duration())) { var finished = token; stop(false); Network.toServer(new Network.RadioFinish(finished)); }
            else if (!clock.started() && now - requested > 8_000_000_000L) { stop(true); notify("radio.syranor.audio_missing"); }
        }
        // Every queued press is consumed, but one is acted on only with no screen open, when
        // m_5833_ is false, and at least 150 ms after the last accepted press.
        while (KEY.m_90859_()) {
            if (mc.f_91080_ == null && !mc.f_91074_.m_5833_() && now - lastPress >= 150_000_000L) {
                lastPress = now; stop(false); waiting = true; requested = now; Network.toServer(new Network.RadioPress());
            }
        }
        // The play handler clears waiting. If no play packet arrives within eight seconds of a
        // press, a retry notice is shown instead.
        if (waiting && now - requested > 8_000_000_000L) { waiting = false; notify("radio.syranor.retry"); }
    }
    @SubscribeEvent public static void render(RenderGuiEvent.Post e) {
        Minecraft mc = Minecraft.m_91087_(); if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91080_ != null || ClientEvents.endingActive() || ClientCapture.suppressHands()) return;
        // Screens narrower than 440 lift the icon to 100 px above the bottom instead of 46 px. At
        // a height of 240, that puts y at 140 or 194.
        GuiGraphics g = e.getGuiGraphics(); int x = 6, y = g.m_280206_() - (g.m_280182_() < 440 ? 100 : 46);
        String language = mc.f_91066_.f_92075_;
        if (dialogue != null) {
            double seconds = clock.sample(System.nanoTime(), mc.m_91104_()); int cue = dialogue.cueAt(seconds);
            // Subtitles wrap at 420 px, or at the screen width minus 28 if that is smaller.
            int width = Math.min(420, g.m_280182_() - 28);
            // Rewrapping happens only when the cue, width or language changes, not every frame.
            if (cue != subtitleCue || width != subtitleWidth || !language.equals(subtitleLanguage)) {
                subtitleCue = cue; subtitleWidth = width; subtitleLanguage = language;
                subtitle = cue < 0 ? "" : I18n.m_118938_(dialogue.subtitles().get(cue).key());
                subtitleLines = subtitle.isEmpty() ? List.of() : mc.f_91062_.m_92923_(Component.m_237113_(subtitle), width);
            }
            // On narrow screens the radio icon is lifted above the subtitle lines so they don't overlap.
            if (g.m_280182_() < 440) y = Math.min(y, g.m_280206_() - 63 - subtitleLines.size() * 11 - 34);
            RenderSystem.enableBlend();
            for (int i = 0; i < 16; i++) {
                // The absolute product of sine and cosine stays within 0 to 1, so bars are 2 to 12
                // px tall. Each bar has its own phase offset, and all bars stay flat at 2 until
                // the clock starts.
                int height = clock.started() ? 2 + (int)(10 * Math.abs(Math.sin(seconds * 4.2 + i * .64) * Math.cos(seconds * 1.9 + i * .27))) : 2;
                int bx = x + 25 + i * 4;
                g.m_280509_(bx, y + 15 - height / 2, bx + 2, y + 16 + height / 2, 0xFFC8CAA8);
            }
            // Subtitle lines end 63 px above the bottom, stack upward 11 px per line, and are
            // centred horizontally.
            int bottom = g.m_280206_() - 63, ty = bottom - subtitleLines.size() * 11;
            for (FormattedCharSequence line : subtitleLines) {
                int tx = (g.m_280182_() - mc.f_91062_.m_92724_(line)) / 2;
                g.m_280649_(mc.f_91062_, line, tx, ty, 0xFFEFEEE4, true); ty += 11;
            }
        }
        RenderSystem.enableBlend(); g.m_280163_(ICON, x, y, 0, 0, 20, 29, 20, 29);
        if (progress != null && progress.hasUnheard()) {
            // The pulse repeats every 1.2 s, and its alpha swings between 80 and 255.
            double phase = (System.nanoTime() % 1_200_000_000L) / 1_200_000_000D;
            // The matrix push and the pop after the draw keep the 1.5x scale and the shift above
            // the icon local to the "!".
            int alpha = 80 + (int)(175 * (.5 + .5 * Math.cos(phase * Math.PI * 2))); g.m_280168_().m_85836_(); g.m_280168_().m_252880_(x + 10, y - 14, 0F); g.m_280168_().m_85841_(1.5F, 1.5F, 1F);
            g.m_280056_(mc.f_91062_, "!", -mc.f_91062_.m_92895_("!") / 2, 0, (alpha << 24) | 0xFFD438, true); g.m_280168_().m_85849_();
        }
        // With no notice started yet, the opacity stays at zero.
        float opacity = noticeStarted == 0 ? 0 : RadioNotice.opacity((System.nanoTime() - noticeStarted) / 1_000_000_000D);
        if (!notice.isEmpty() && opacity > 0F) {
            // Notice width comes from the space beside a 182 px central area, clamped to 110..220.
            // A 427 px screen gives (245/2)-12 = 110, and an 854 px screen gives 324, which is
            // capped at 220.
            int width = Math.min(220, Math.max(110, (g.m_280182_() - 182) / 2 - 12));
            String key = KEY.m_90863_().getString();
            // The key name is part of the cache test, so rebinding the key rewraps the text.
            if (width != noticeWidth || !language.equals(noticeLanguage) || !key.equals(noticeKey)) {
                noticeWidth = width; noticeLanguage = language; noticeKey = key;
                noticeLines = mc.f_91062_.m_92923_(Component.m_237110_(notice, KEY.m_90863_()), width);
            }
            // Returning below alpha 4 skips nearly invisible text. This is safe only because
            // nothing is drawn after the notice.
            int alpha = Math.round(opacity * 255F); if (alpha < 4) return; int ty = y - 18 - noticeLines.size() * 10;
            // Keep the notice above the subtitle lines.
            if (dialogue != null) ty = Math.min(ty, g.m_280206_() - 63 - subtitleLines.size() * 11 - 8 - noticeLines.size() * 10);
            RenderSystem.enableBlend();
            for (FormattedCharSequence line : noticeLines) { g.m_280649_(mc.f_91062_, line, x, ty, (alpha << 24) | 0xEEEADE, true); ty += 10; }
        }
    }
    @SubscribeEvent public static void inventoryBackground(ScreenEvent.BackgroundRendered e) {
        if (!(e.getScreen() instanceof AbstractContainerScreen<?> s)) return;
        // The slot frame is drawn only for the survival inventory and the creative inventory tab.
        if (!(s instanceof InventoryScreen) && !(s instanceof CreativeModeInventoryScreen c && c.m_258017_())) return;
        // The frame sits 13 px left of the container and 25 px below its top. The tooltip and
        // click hooks reuse these offsets.
        slotFrame(e.getGuiGraphics(), s.getGuiLeft() - 13, s.getGuiTop() + 25);
    }
    @SubscribeEvent public static void inventoryRender(ScreenEvent.Render.Post e) {
        if (!(e.getScreen() instanceof AbstractContainerScreen<?> s)) return;
        if (!(s instanceof InventoryScreen) && !(s instanceof CreativeModeInventoryScreen c && c.m_258017_())) return;
        int x = s.getGuiLeft() - 13, y = s.getGuiTop() + 25;
        // The hit box is the 18x18 inner area of the frame drawn by slotFrame.
        if (e.getMouseX() >= x && e.getMouseX() < x + 18 && e.getMouseY() >= y && e.getMouseY() < y + 18)
            e.getGuiGraphics().m_280557_(Minecraft.m_91087_().f_91062_,
                Component.m_237110_("radio.syranor.equipped", KEY.m_90863_()), e.getMouseX(), e.getMouseY());
    }
    /**
     * Draws a 24 px outer border, then a dark edge, a light edge and a grey fill, each inset by
     * one pixel.
     */
    private static void slotFrame(GuiGraphics g, int x, int y) {
        g.m_280509_(x - 3, y - 3, x + 21, y + 21, 0xFFC6C6C6); g.m_280509_(x, y, x + 18, y + 18, 0xFF373737);
        g.m_280509_(x + 1, y + 1, x + 18, y + 18, 0xFFFFFFFF); g.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B);
    }
    @SubscribeEvent public static void slotClick(ScreenEvent.MouseButtonPressed.Pre e) {
        if (!(e.getScreen() instanceof AbstractContainerScreen<?> s)) return;
        if (!(s instanceof InventoryScreen) && !(s instanceof CreativeModeInventoryScreen c && c.m_258017_())) return;
        int x = s.getGuiLeft() - 13, y = s.getGuiTop() + 25;
        // Clicks are cancelled both on slots that RadioSlot reports as locked and on the frame
        // itself.
        if (RadioSlot.locked(s.getSlotUnderMouse()) || e.getMouseX() >= x && e.getMouseX() < x + 18 && e.getMouseY() >= y && e.getMouseY() < y + 18) e.setCanceled(true);
    }

    /**
     * Also stops a notification that is playing, so none carries over to the next session.
     */
    private static void clearNotifications() {
        if (notification != null) Minecraft.m_91087_().m_91106_().m_120399_(notification);
        notification = null; alerts.clear(); receivedAlerts.clear();
    }
    private static void tickNotifications(Minecraft mc, long now) {
        // While paused the queue is held, and no notification is timed out or started.
        if (mc.m_91104_()) return;
        if (notification != null) {
            boolean finished = notification.started != 0L && !mc.m_91106_().m_120403_(notification);
            boolean silent = mc.f_91066_.m_92147_(SoundSource.VOICE) == 0F || mc.f_91066_.m_92147_(SoundSource.MASTER) == 0F;
            // A notification ends once it has started and is no longer playing, when sound is
            // muted, or when eight seconds pass without it starting.
            if (finished || silent || notification.started == 0L && now - notificationRequested > 8_000_000_000L) { mc.m_91106_().m_120399_(notification); notification = null; }
        }
        // Only one notification plays at a time. The alert id dialog_start selects the intro
        // notice, and any other id selects the generic one.
        if (notification == null && !alerts.isEmpty()) {
            String id = alerts.removeFirst();
            notify(id.equals("dialog_start") ? "radio.syranor.intro" : "radio.syranor.available");
            notification = new Notification(); notificationRequested = now; mc.m_91106_().m_120367_(notification);
        }
    }
    /**
     * Records the start, so tickNotifications can tell "not started yet" apart from "finished".
     */
    @SubscribeEvent public static void notificationStarted(PlaySoundSourceEvent e) { if (e.getSound() instanceof Notification n) n.started = System.nanoTime(); }
    private static final class Notification extends SimpleSoundInstance {
        volatile long started;
        /**
         * Plays in the voice category at volume 0.55 with no distance attenuation, so the volume
         * settings checked elsewhere apply to it.
         */
        Notification() { super(PHE.id("radio_notification"), SoundSource.VOICE, .55F, 1F, SoundInstance.m_235150_(), false, 0, Attenuation.NONE, 0, 0, 0, true); }
    }

    private static final class Track extends SimpleSoundInstance {
        volatile boolean cancelled;
        volatile long started;

        Track(ResourceLocation id) {
            // Uses the same settings as Notification, but at volume 0.85.
            super(id, SoundSource.VOICE, .85F, 1F, SoundInstance.m_235150_(), false, 0, SoundInstance.Attenuation.NONE, 0, 0, 0, true);
        }

        /**
         * Reports false once cancelled is set by stop.
         */
        @Override public boolean m_7767_() { return !cancelled; }
    }
}
