// Stand-in for the Minecraft block position: ItemSaver only names the type.
package net.minecraft.util.math;

public class BlockPos
{
}
