// Stand-in for the Minecraft server's player: its messages print on standard output.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;

public class EntityPlayerMP implements ICommandSender
{
    public final InventoryPlayer field_71071_by = new InventoryPlayer();

    @Override
    public void func_145747_a(TextComponentString message)
    {
        System.out.println(message.func_150265_g());
    }
}
