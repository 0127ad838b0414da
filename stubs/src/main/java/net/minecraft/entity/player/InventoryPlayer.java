// Stand-in for the Minecraft server's player inventory: the stack in hand and the stacks it received.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryPlayer
{
    public ItemStack heldStack = new ItemStack(new NBTTagCompound(CompoundBinaryTag.empty()));
    public final List<ItemStack> received = new ArrayList<>();

    public ItemStack func_70448_g()
    {
        return heldStack;
    }

    public boolean func_70441_a(ItemStack stack)
    {
        return received.add(stack);
    }
}
