/*
 * Forge mod entry point: pre-init points the shared static json file at itemsaver.json in the
 * config folder, and server start registers ItemSaverCmd, so preInit must come first.
 */
package fr.obvitix.itemsaver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@Mod(modid = "itemsaver")
public class ItemSaver
{
    /**
     * Shared by every caller of GsonMethods, and null until preInit sets it.
     */
    public static File json;
    public static Gson gson = new Gson();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        json = new File(event.getModConfigurationDirectory(), "itemsaver.json");
        // Writes only when the file is missing, so an existing file's categories are kept.
        if(!json.exists())
        {
            GsonMethods.writeJson(new JsonObject());
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        event.registerServerCommand(new ItemSaverCmd());
    }
}
