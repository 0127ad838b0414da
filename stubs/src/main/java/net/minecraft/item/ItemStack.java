// Stand-in for the Minecraft item stack: it only holds its NBT.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack
{
    private final NBTTagCompound nbt;

    public ItemStack(NBTTagCompound nbt)
    {
        this.nbt = nbt;
    }

    public NBTTagCompound serializeNBT()
    {
        return nbt;
    }
}
