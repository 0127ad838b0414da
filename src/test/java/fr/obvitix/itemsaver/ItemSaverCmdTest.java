/*
 * Drives ItemSaverCmd end to end through the stub server, checking both the chat replies and the
 * JSON that GsonMethods reads back. Each test first runs preInit against a fresh temporary config
 * folder, then serverStarting, and takes the command registered as "is". Helpers put an SNBT stack
 * in the player's hand, run the command while collecting every chat message it sends, and list the
 * stacks it gave the player as SNBT.
 */
package fr.obvitix.itemsaver;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ItemSaverCmdTest
{
    /**
     * Written in the exact SNBT form the NBT stub prints, so a saved entry can be compared with
     * these strings directly.
     */
    private static final String STONE = "{id:\"minecraft:stone\",Count:3b}";
    private static final String DIRT = "{id:\"minecraft:dirt\",Count:1b}";

    /**
     * A new folder per test, so the json file starts as an empty object every time.
     */
    @TempDir
    File config;

    private final MinecraftServer server = new MinecraftServer();
    private final List<String> messages = new ArrayList<>();
    /**
     * Overrides the stub's printing to capture each message's text for the run helper.
     */
    private final EntityPlayerMP player = new EntityPlayerMP()
    {
        @Override
        public void func_145747_a(TextComponentString message)
        {
            messages.add(message.func_150265_g());
        }
    };
    private ICommand command;

    /**
     * Repeats the Forge order, preInit then serverStarting; preInit also repoints the static
     * ItemSaver.json at this test's folder.
     */
    @BeforeEach
    void startServer()
    {
        ItemSaver mod = new ItemSaver();
        mod.preInit(new FMLPreInitializationEvent(config));
        mod.serverStarting(new FMLServerStartingEvent(server));
        command = server.commands.get("is");
    }

    /**
     * Gives the messages of this call only, joined by newlines, or "" when the command sent none.
     */
    private String run(String... args)
    {
        messages.clear();
        command.func_184881_a(server, player, args);
        return String.join("\n", messages);
    }

    /**
     * Throws NBTException when the SNBT does not parse.
     */
    private void hold(String snbt) throws NBTException
    {
        player.field_71071_by.heldStack = new ItemStack(JsonToNBT.func_180713_a(snbt));
    }

    private List<String> received()
    {
        List<String> snbt = new ArrayList<>();
        player.field_71071_by.received.forEach(stack -> snbt.add(stack.serializeNBT().toString()));
        return snbt;
    }

    @Test
    void createKeepsTheKeyAsTypedAndRefusesItInAnotherCase()
    {
        assertEquals("§aCategory created!", run("create", "Tools"));
        // The existence check ignores case, but the first key keeps the case it was typed in.
        assertEquals("§cCategory name already exist!", run("CREATE", "tools"));
        assertEquals(Collections.singleton("Tools"), GsonMethods.readJson().keySet());
    }

    @Test
    void additemSavesTheHeldStackInAKnownCategoryOnly() throws NBTException
    {
        run("create", "Tools");
        hold(STONE);
        // The category is found whatever its case, and the stack is stored under the key as first
        // typed, "Tools".
        assertEquals("§aItem added!", run("additem", "tools"));
        assertEquals("§cThis category doesnt exist !", run("additem", "Food"));
        assertEquals(STONE, GsonMethods.readJson().getAsJsonArray("Tools").get(0).getAsString());
    }

    @Test
    void getitemsGivesBackEverySavedStackThatParses() throws NBTException
    {
        run("create", "Tools");
        hold(STONE);
        run("additem", "Tools");
        JsonObject data = GsonMethods.readJson();
        // Writes an entry straight into the file that cannot parse as SNBT.
        data.getAsJsonArray("Tools").add("{broken");
        GsonMethods.writeJson(data);
        hold(DIRT);
        run("additem", "Tools");
        // Lookup ignores case; the broken entry is skipped without a message, and the parsable
        // ones arrive in saved order.
        assertEquals("", run("getitems", "TOOLS"));
        assertEquals(Arrays.asList(STONE, DIRT), received());
    }

    @Test
    void removeitemDeletesEveryEqualEntryThenFindsNone() throws NBTException
    {
        run("create", "Tools");
        hold(DIRT);
        run("additem", "Tools");
        hold(STONE);
        run("additem", "Tools");
        // Stone is now stored twice, after dirt.
        run("additem", "Tools");
        // Both stone entries match the held stack and go in one call, so the repeat finds nothing.
        assertEquals("§aItem deleted!", run("removeitem", "tools"));
        assertEquals("§c Can't find the item!", run("removeitem", "tools"));
        assertEquals("§cThis category doesnt exist !", run("removeitem", "Food"));
        run("getitems", "Tools");
        assertEquals(Collections.singletonList(DIRT), received());
    }

    @Test
    void usageForNoArgumentsAndAWrongForm()
    {
        String usage = command.func_71518_a(player);
        assertEquals(usage, run());
        // Three words is not a valid form, so only the usage is sent and no category is created.
        assertEquals(usage, run("create", "Tools", "Food"));
        assertEquals(Collections.emptySet(), GsonMethods.readJson().keySet());
    }

    @Test
    void tabCompletesTheSubcommandWordOnly()
    {
        // Completion matches the prefix of the first word only.
        assertEquals(Collections.singletonList("getitems"), command.func_184883_a(server, player, new String[]{"ge"}, null));
        assertEquals(Collections.emptyList(), command.func_184883_a(server, player, new String[]{"getitems", ""}, null));
    }
}
