// Stand-in for the Minecraft server's command sender: only the members that ItemSaver calls.
package net.minecraft.command;

import net.minecraft.util.text.TextComponentString;

public interface ICommandSender
{
    void func_145747_a(TextComponentString message);
}
