// Stand-in for the game's launcher: loads the mod as Forge does, then plays the player and the server from typed commands.
package net.minecraft.client.main;

import com.syranor.Network;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class Main
{
    static Minecraft mc = Minecraft.m_91087_();
    static IEventBus game = net.minecraftforge.common.MinecraftForge.EVENT_BUS, mods = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
    static RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent(new ArrayList<>());

    /**
     * Reads commands from standard input, while the game's Main parses launch arguments and starts
     * the client.
     */
    public static void main(String[] args) throws Exception { load(); for (var in = new Scanner(System.in); in.hasNextLine(); ) run(in.nextLine()); }

    // Loads the mod of META-INF/mods.toml from the classes beside it.
    public static void load() throws Exception {
        Path toml = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
        String id = Files.readString(toml).replaceAll("(?s).*modId=\"(\\w+)\".*", "$1");
        net.minecraft.client.resources.language.I18n.NAMESPACES.add(id);
        for (Path p : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            Class<?> c = Class.forName(root.relativize(p).toString().replace('/', '.').replace(".class", ""), false, Main.class.getClassLoader());
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)) c.getConstructor().newInstance();
            // The subscriber's Dist list is not checked here; Forge registers the class only when
            // the running side is in that list.
            if (s != null && s.modid().equals(id)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? mods : game).register(c);
        }
        mods.post(keys); join();
        for (KeyMapping k : keys.keys()) System.out.println("key " + k.name + " (" + k.m_90863_().getString() + ") under " + k.category);
    }
    static void join() { mc.f_91074_ = new net.minecraft.client.player.LocalPlayer(); mc.f_91073_ = new Object(); }
    static int i(String number) { return Integer.parseInt(number); }

    // Runs a command; prints what reached the server.
    public static void run(String line) throws Exception {
        String[] a = line.split(" "); var channel = net.minecraftforge.network.NetworkRegistry.channel;
        switch (a[0]) {
            case "press" -> keys.keys().stream().filter(k -> k.key == org.lwjgl.glfw.GLFW.GLFW_KEY_J).forEach(k -> k.clicks++);
            // Only the END phase is posted, once per 50 ms; the game posts both START and END on
            // each client tick.
            case "tick" -> { for (int n = i(a[1]); n > 0; n--, Thread.sleep(50)) game.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); }
            case "state" -> {
                var data = new net.minecraft.nbt.CompoundTag();
                for (int n = 1; n < 4; n++) data.put(List.of("Unlocked", "Heard", "Alerts").get(n - 1), Arrays.stream(a[n].split(",")).filter(s -> !s.equals("-")).<net.minecraft.nbt.Tag>map(s -> () -> s).toList());
                channel.toClient(new Network.RadioState(data));
            }
            case "play" -> { var play = new Network.RadioPlay(a[1], UUID.randomUUID()); System.out.println("server sends " + play); channel.toClient(play); }
            case "end" -> mc.m_91106_().endAll();
            case "volume" -> mc.f_91066_.volumes.put(net.minecraft.sounds.SoundSource.valueOf(a[1].toUpperCase()), Float.valueOf(a[2]));
            case "render" -> game.post(new RenderGuiEvent.Post(new GuiGraphics(i(a[1]), i(a[2]))));
            case "inventory" -> {
                AbstractContainerScreen<?> s = a[1].equals("survival") ? new InventoryScreen() : a[1].startsWith("creative") ? new CreativeModeInventoryScreen(a[1].equals("creative")) : new AbstractContainerScreen<>() {};
                if (a.length > 4) s.hovered = new net.minecraft.world.inventory.Slot(new net.minecraft.world.item.ItemStack(net.minecraftforge.registries.ForgeRegistries.ITEMS.get(new net.minecraft.resources.ResourceLocation(a[4]))));
                var g = new GuiGraphics(427, 240); mc.f_91080_ = s;
                game.post(new ScreenEvent.BackgroundRendered(s, g)); game.post(new ScreenEvent.Render.Post(s, g, i(a[2]), i(a[3])));
                System.out.println(game.post(new ScreenEvent.MouseButtonPressed.Pre(s, i(a[2]), i(a[3]), new boolean[1])) ? "click kept from the screen" : "click reached the screen");
                mc.f_91080_ = null;
            }
            case "player" -> { mc.f_91074_.alive = !a[1].equals("dead"); mc.f_91074_.spectator = a[1].equals("spectator"); }
            case "hud" -> mc.f_91066_.f_92062_ = a[1].equals("off");
            case "logout" -> { game.post(new ClientPlayerNetworkEvent.LoggingOut()); join(); }
        }
        channel.toServer.forEach(m -> System.out.println("server got " + m)); channel.toServer.clear();
    }
}
