/*
 * Keeps saved item stacks in one JSON file, shaped as an object mapping each category name to an
 * array of NBT strings. Every change reads the whole file through readJson, edits the object in
 * memory and replaces the file through writeJson, with ItemSaver.json and ItemSaver.gson as the
 * shared state. Each public operation first runs categoryExist, a case-insensitive scan over a
 * fresh read, then reads again and resolves the stored key with findCategoryKey before touching
 * the array. readJson returns null when reading fails.
 */
package fr.obvitix.itemsaver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.util.text.TextComponentString;

public class GsonMethods
{

    public static void writeJson(JsonObject data)
    {
        // Opening a PrintWriter on the target truncates it, so each call replaces the whole
        // document; an IOException is only printed.
        try(PrintWriter pw = new PrintWriter(ItemSaver.json,"UTF-8"))
        {
            ItemSaver.gson.toJson(data,pw);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static JsonObject readJson()
    {
        // Decodes as UTF-8 to match the charset writeJson uses.
        try(Reader reader = new InputStreamReader(new FileInputStream(ItemSaver.json), StandardCharsets.UTF_8))
        {

            return ItemSaver.gson.fromJson(reader, JsonObject.class);

        } catch (IOException e)
        {
            e.printStackTrace();
        }
        // Reached only after an IOException was caught and printed.
        return null;
    }

    public static void createCategory(EntityPlayerMP player, String name)
    {
        if(!categoryExist(name))
        {
            JsonObject json = readJson();
            // The new category starts as an empty array, keyed with the casing given here; later
            // lookups still match it in any casing.
            json.add(name, new JsonArray());
            writeJson(json);
            player.func_145747_a(new TextComponentString("§aCategory created!"));
        }
        else
        {
            player.func_145747_a(new TextComponentString("§cCategory name already exist!"));
        }

    }

    public static boolean categoryExist(String categoryname)
    {
        JsonObject data = readJson();
        // A lambda cannot assign a local variable, hence the AtomicBoolean; the scan visits every
        // key even after a match.
        AtomicBoolean found = new AtomicBoolean(false);
        data.entrySet().stream().forEach(stringJsonElementEntry ->
        {
            if(stringJsonElementEntry.getKey().equalsIgnoreCase(categoryname))
            {
                found.set(true);
            }
        });
        return found.get();
    }

    // Category names are matched ignoring case, so resolve the key as it is stored
    private static String findCategoryKey(JsonObject data, String categoryname)
    {
        for(String key : data.keySet())
        {
            if(key.equalsIgnoreCase(categoryname))
            {
                return key;
            }
        }
        // Returns the given name unchanged when no key matches; the callers here reach this only
        // after categoryExist succeeded.
        return categoryname;
    }

    public static void addItem(EntityPlayerMP player, String categoryname, ItemStack item)
    {
        if(categoryExist(categoryname))
        {
            JsonObject data = readJson();
            // The stack is stored as the string form of its NBT compound, which getItems parses
            // back; adding the same stack twice stores two entries.
            String nbt = item.serializeNBT().toString();

            data.get(findCategoryKey(data, categoryname)).getAsJsonArray().add(nbt);
            writeJson(data);
            player.func_145747_a(new TextComponentString("§aItem added!"));
        }
        else
        {
            player.func_145747_a(new TextComponentString("§cThis category doesnt exist !"));
        }
    }

    public static void deleteItem(EntityPlayerMP player, String category, ItemStack item)
    {
        if(categoryExist(category))
        {
            JsonObject data = readJson();
            String key = findCategoryKey(data, category);
            String nbt = item.serializeNBT().toString();
            boolean deleted=false;
            // Matching is exact string equality of the serialized NBT, so any difference in the
            // compound, such as count or tags, prevents a match; every equal entry is removed, not
            // just the first.
            for(int i=0; i< data.get(key).getAsJsonArray().size();i++)
            {
                if(data.get(key).getAsJsonArray().get(i).getAsString().equals(nbt))
                {
                    data.get(key).getAsJsonArray().remove(i);
                    // Stepping back rechecks the element that shifted into index i: for [A, A, B]
                    // removing A, index 0 goes, i returns to 0, the second A goes, then B stays.
                    i--;
                    // The file is rewritten after each removal, so several matches mean several
                    // writes of the same object.
                    writeJson(data);
                    deleted=true;
                }
            }
            if(deleted)
            {
                player.func_145747_a(new TextComponentString("§aItem deleted!"));
            }
            else {
                player.func_145747_a(new TextComponentString("§c Can't find the item!"));
            }
        }
        else
        {
            player.func_145747_a(new TextComponentString("§cThis category doesnt exist !"));
        }
    }

    public static ArrayList<ItemStack> getItems(String category)
    {
        ArrayList<ItemStack> items = new ArrayList<>();

        if(categoryExist(category)) {

            JsonObject data = readJson();
            data.get(findCategoryKey(data, category)).getAsJsonArray().forEach(jsonElement ->
            {
                try
                {
                    // Entries that fail to parse are printed and skipped, so the list can be
                    // shorter than the stored array.
                    items.add(new ItemStack(JsonToNBT.func_180713_a(jsonElement.getAsString())));
                } catch (NBTException e)
                {
                    e.printStackTrace();
                }
            });
        }
        // Empty when the category does not exist.
        return items;
    }
}
