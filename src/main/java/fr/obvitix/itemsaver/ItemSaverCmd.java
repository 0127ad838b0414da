/*
 * Provides the "itemsaver" command, with alias "is", through which a player manages saved item
 * categories. The first argument picks create, additem, getitems or removeitem, the second is the
 * category name, and each case delegates to GsonMethods. Anything else, including no arguments,
 * sends the usage text back. Only the first argument gets completion suggestions.
 */
package fr.obvitix.itemsaver;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class ItemSaverCmd extends CommandBase implements ICommand {
    private final List<String> aliases;

    public ItemSaverCmd() {
        // Built once and returned by func_71514_a on every call.
        this.aliases = Lists.newArrayList("is");
    }

    @Override
    public String func_71517_b() {
        return "itemsaver";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Serves both as the usage string and as the help reply for empty or unrecognized input.
        return "§a[ItemSaver]\n§a/itemsaver create <name>\n§a/itemsaver additem <name>\n§a/itemsaver getitems <name>\n§a/itemsaver removeitem <name>";
    }

    @Override
    public List<String> func_71514_a() {
        return this.aliases;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Senders that are not an EntityPlayerMP get no reply at all.
        if(sender instanceof EntityPlayerMP)
        {
            EntityPlayerMP player = (EntityPlayerMP) sender;
            if(args.length==0)
            {
                    sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
            }
            else if(args.length==2 && args[0].equalsIgnoreCase("create"))
            {
                // The subcommand word matches in any case; any argument count other than 0 or 2
                // falls through to the help text.
                GsonMethods.createCategory(player, args[1]);
            }
            else if(args.length==2 && args[0].equalsIgnoreCase("additem"))
            {
                // The stack returned by func_70448_g on the player's inventory is what gets
                // serialized and saved.
                GsonMethods.addItem(player, args[1],player.field_71071_by.func_70448_g());
            }
            else if(args.length==2 && args[0].equalsIgnoreCase("getitems"))
            {
                // Each rebuilt stack goes to the inventory through func_70441_a; an unknown
                // category yields an empty list, so nothing happens and no message is sent.
                GsonMethods.getItems(args[1]).forEach(itemStack -> player.field_71071_by.func_70441_a(itemStack));
            }
            else if(args.length==2 && args[0].equalsIgnoreCase("removeitem"))
            {
                // Removal compares against the same inventory stack additem would save, so it must
                // serialize to exactly the stored string.
                GsonMethods.deleteItem(player, args[1],player.field_71071_by.func_70448_g());
            }
            else
            {
                sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
            }
        }

    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public int compareTo(ICommand o) {
        // Commands order by their primary name string alone.
        return this.func_71517_b().compareTo(o.func_71517_b());
    }

    @Nonnull
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        if (args.length == 1)
        {
            // Suggestions come from the four subcommand names; category names are never offered.
            return func_71530_a(args, "create", "additem", "getitems", "removeitem");
        }

        return Collections.emptyList();

    }
    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        // No argument index is reported as true.
        return false;
    }
}
