// Stand-in for the Minecraft server and Forge loader: it loads ItemSaver, then reads one player's chat.
package net.minecraft.server;

import fr.obvitix.itemsaver.ItemSaver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class MinecraftServer
{
    /**
     * Commands sit in a public map keyed by name and by each alias, filled by the event stub; the
     * real server keeps them in its command manager and has no such field.
     */
    public final Map<String, ICommand> commands = new HashMap<>();

    public static void main(String[] args) throws IOException
    {
        File config = new File(args.length > 0 ? args[0] : "config");
        config.mkdirs();
        MinecraftServer server = new MinecraftServer();
        ItemSaver mod = new ItemSaver();
        mod.preInit(new FMLPreInitializationEvent(config));
        mod.serverStarting(new FMLServerStartingEvent(server));
        EntityPlayerMP player = new EntityPlayerMP();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line = in.readLine(); line != null; line = in.readLine())
        {
            boolean tab = line.startsWith("tab /");
            if(line.startsWith("hold "))
            {
                try
                {
                    player.field_71071_by.heldStack = new ItemStack(JsonToNBT.func_180713_a(line.substring(5)));
                } catch (NBTException e)
                {
                    System.out.println("Bad SNBT: " + e.getMessage());
                }
            }
            else if(line.equals("inv"))
            {
                player.field_71071_by.received.forEach(stack -> System.out.println(stack.serializeNBT()));
            }
            else if(tab || line.startsWith("/"))
            {
                String[] words = line.substring(tab ? 5 : 1).split(" ", -1);
                ICommand command = server.commands.get(words[0]);
                String[] commandArgs = Arrays.copyOfRange(words, 1, words.length);
                if(command == null)
                {
                    System.out.println("Unknown command: " + words[0]);
                }
                else if(tab)
                {
                    System.out.println(command.func_184883_a(server, player, commandArgs, null));
                }
                else
                {
                    command.func_184881_a(server, player, commandArgs);
                }
            }
        }
    }
}
