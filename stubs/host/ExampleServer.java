// Stand-in for the server that loads this mod: starts it as Fabric Loader does, then fills the
// placeholders in each line of standard input for one player.
// Arguments: <name> <overall level> <total xp> <xp to next> <skill points> [key=level ...]
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import eu.pb4.placeholders.api.PlaceholderContext;
import eu.pb4.placeholders.api.Placeholders;
import net.fabricmc.api.ModInitializer;
import net.levelz.level.LevelManager;
import net.levelz.level.Skill;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class ExampleServer
{
    public static void main(String[] args) throws Exception
    {
        loadMods();
        class_3222 player = null;
        if (args.length > 0)
        {
            Map<Integer, Integer> skillLevels = new HashMap<>();
            for (int id = 0; id < args.length - 5; id++)
            {
                String[] skill = args[5 + id].split("=");
                LevelManager.SKILLS.put(id, new Skill(id, skill[0]));
                skillLevels.put(id, Integer.parseInt(skill[1]));
            }
            player = new class_3222(args[0], new LevelManager(Integer.parseInt(args[1]), Integer.parseInt(args[2]),
                Integer.parseInt(args[3]), Integer.parseInt(args[4]), skillLevels));
        }
        PlaceholderContext context = new PlaceholderContext(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
            System.out.println(Placeholders.parseText(class_2561.method_43470(line), context).getString());
    }

    // Creates and initializes each main entrypoint that fabric.mod.json names.
    public static void loadMods() throws Exception
    {
        try (Reader reader = new InputStreamReader(ExampleServer.class.getResourceAsStream("/fabric.mod.json")))
        {
            JsonElement mod = JsonParser.parseReader(reader);
            for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }
}
