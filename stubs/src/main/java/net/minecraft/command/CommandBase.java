// Stand-in for the Minecraft server's command base class: only the members that ItemSaver calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand
{
    public abstract int func_82362_a();

    // The options that begin with the last argument, ignoring case.
    public static List<String> func_71530_a(String[] args, String... options)
    {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<>();
        for(String option : options)
        {
            if(option.regionMatches(true, 0, last, 0, last.length()))
            {
                matches.add(option);
            }
        }
        return matches;
    }
}
