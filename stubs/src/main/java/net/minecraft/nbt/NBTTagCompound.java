// Stand-in for the Minecraft NBT compound, backed by adventure-nbt; toString() gives its SNBT.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;

public class NBTTagCompound
{
    private final CompoundBinaryTag tag;

    public NBTTagCompound(CompoundBinaryTag tag)
    {
        this.tag = tag;
    }

    @Override
    public String toString()
    {
        try
        {
            return TagStringIO.get().asString(tag);
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
