// Stand-in for the Minecraft SNBT parser, handing on to adventure-nbt.
package net.minecraft.nbt;

import java.io.IOException;

import net.kyori.adventure.nbt.TagStringIO;

public class JsonToNBT
{
    public static NBTTagCompound func_180713_a(String snbt) throws NBTException
    {
        try
        {
            return new NBTTagCompound(TagStringIO.get().asCompound(snbt));
        } catch (IOException e)
        {
            throw new NBTException(e.getMessage());
        }
    }
}
