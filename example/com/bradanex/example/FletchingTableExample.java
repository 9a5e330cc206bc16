// The start: does the host's part (NeoForge loading the mod, the server, the client and JEI) for one run.
package com.bradanex.example;

import com.bradanex.FletchingTableMod;
import com.bradanex.init.ModMenuTypes;
import com.bradanex.jei.FletchingTableJEIPlugin;

import mezz.jei.library.JeiRuntime;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the host for one run: load() does NeoForge's loading, and main drives one server-side use
 * of the table, one client render of its screen and one JEI load, printing each outcome.
 */
public class FletchingTableExample {
    // What NeoForge does to load the mod on a client: the mod bus, the registries, the
    // @EventBusSubscriber and the screens.
    public static IEventBus load() {
        // Each call builds a new mod bus and runs the whole loading sequence on it.
        IEventBus modBus = BusBuilder.builder().build();
        new FletchingTableMod(modBus);
        modBus.post(new RegisterEvent());
        // Registered before the screen event is posted, so the handlers in that class receive it.
        modBus.register(ModMenuTypes.ClientEventHandler.class);
        modBus.post(new RegisterMenuScreensEvent());
        return modBus;
    }

    /**
     * Gives the plain stack text when there are no potion contents, else appends the potion's
     * name, so tipped arrows of different potions print apart.
     */
    static String describe(ItemStack stack) {
        PotionContents contents = stack.getComponents().get(DataComponents.POTION_CONTENTS);
        return contents == null ? stack.toString() : stack + " of " + contents.potion().value().name();
    }

    /**
     * Arguments are item ids, each optionally followed by = and a potion name; split's limit of 2
     * keeps everything after the first = as that name, and an argument without = gives one plain
     * item.
     */
    public static void main(String[] args) {
        load();

        // Server: a player with the named items right-clicks a fletching table.
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, Blocks.FLETCHING_TABLE.defaultBlockState());
        Player player = new Player(level);
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            ItemStack stack = new ItemStack(Items.byId(parts[0]));
            if (parts.length == 2) {
                stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.byName(parts[1])));
            }
            player.getInventory().add(stack);
        }
        // Posting the right-click at the table's position is what opens the menu and sets
        // player.containerMenu.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        AbstractContainerMenu menu = player.containerMenu;
        System.out.println("Opened " + menu.getClass().getSimpleName() + " titled " + player.containerTitle.key());

        // Shift-click the inventory (menu slots 5 to 40) into the menu, then the result out.
        for (int i = 5; i < 41; i++) {
            if (menu.slots.get(i).hasItem()) {
                menu.quickMoveStack(player, i);
            }
        }
        System.out.println("Result slot: " + describe(menu.slots.get(4).getItem()));
        // Shift-clicking the result moves it into the inventory and uses one of each input;
        // closing then gives the leftover inputs back.
        menu.quickMoveStack(player, 4);
        player.closeContainer();
        for (int i = 0; i < 36; i++) {
            if (!player.getInventory().getItem(i).isEmpty()) {
                System.out.println("Inventory: " + describe(player.getInventory().getItem(i)));
            }
        }

        // Client: its copy of the menu and the registered screen, rendered once.
        AbstractContainerScreen<?> screen = MenuScreens.create(ModMenuTypes.FLETCHING_TABLE_MENU.get(), 1,
                new Player(new Level(true)).getInventory(), player.containerTitle);
        // The screen got a client-side player's inventory, container id 1 and the server's title;
        // graphics.drawn records the textures that rendering drew.
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0f);
        System.out.println("Client rendered " + screen.getClass().getSimpleName() + " with " + graphics.drawn);

        // JEI loads the plugin.
        JeiRuntime jei = new JeiRuntime();
        // load runs the plugin's registration hooks against the runtime, which keeps what they
        // register in the public collections printed below.
        jei.load(new FletchingTableJEIPlugin());
        jei.categories.forEach(c -> System.out.println("JEI category " + c.getRecipeType().uid() + " titled "
                + c.getTitle().key() + ": " + jei.recipes.get(c.getRecipeType()).size() + " recipes, catalysts "
                + jei.catalysts.get(c.getRecipeType())));
        jei.clickAreas.forEach(a -> System.out.println("JEI click area on " + a.screenClass().getSimpleName()
                + " at (" + a.x() + "," + a.y() + ") " + a.width() + "x" + a.height()));
    }
}
