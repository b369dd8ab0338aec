/*
 * Tests start the mod through ExampleServer.loadMods, which creates each main entrypoint named in
 * fabric.mod.json, then check what Placeholder API fills in for the five levelz placeholders. fill
 * parses a literal text for one player, or for none, and every expected number comes from Steve's
 * level data.
 */
package com.calreren.levelzplaceholder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import eu.pb4.placeholders.api.PlaceholderContext;
import eu.pb4.placeholders.api.Placeholders;
import host.ExampleServer;
import net.levelz.level.LevelManager;
import net.levelz.level.Skill;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelzPlaceholderTest
{
    private static final String ALL = "%levelz:level% %levelz:skill_level mining% %levelz:xp% %levelz:xp_to_next% %levelz:skill_points%";
    // Skill ids differ from their positions in SKILLS, so a lookup by anything but the id shows
    private static final class_3222 STEVE = new class_3222("Steve", new LevelManager(12, 340, 60, 3, Map.of(7, 4, 9, 2)));

    @BeforeEach
    void start() throws Exception
    {
        // SKILLS is static and one test empties it, so it is rebuilt before each test.
        LevelManager.SKILLS.clear();
        LevelManager.SKILLS.put(7, new Skill(7, "mining"));
        LevelManager.SKILLS.put(9, new Skill(9, "smithing"));
        ExampleServer.loadMods();
    }

    private static String fill(String text, class_3222 player)
    {
        return Placeholders.parseText(class_2561.method_43470(text), new PlaceholderContext(player)).getString();
    }

    @Test
    void startRegistersAllFivePlaceholders()
    {
        // Steve gives level 12, mining id 7 at 4, xp 340, 60 to next and 3 points.
        assertEquals("12 4 340 60 3", fill(ALL, STEVE));
    }

    @Test
    void level()
    {
        assertEquals("12", fill("%levelz:level%", STEVE));
    }

    @Test
    void skillLevelMatchesTheKeyInAnyCaseByTheSkillsId()
    {
        // SMITHING is expected to match the key smithing, whose id 9 maps to level 2.
        assertEquals("2", fill("%levelz:skill_level SMITHING%", STEVE));
    }

    @Test
    void xp()
    {
        assertEquals("340", fill("%levelz:xp%", STEVE));
    }

    @Test
    void xpToNext()
    {
        assertEquals("60", fill("%levelz:xp_to_next%", STEVE));
    }

    @Test
    void skillPoints()
    {
        assertEquals("3", fill("%levelz:skill_points%", STEVE));
    }

    @Test
    void withoutPlayerPlaceholdersStayUnfilled()
    {
        // With no player the text is expected back as written, as parseText keeps placeholders
        // whose result is invalid.
        assertEquals(ALL, fill(ALL, null));
    }

    @Test
    void playerWithoutLevelManagerShowsZero()
    {
        assertEquals("0 0 0 0 0", fill(ALL, new class_3222("Alex", null)));
    }

    @Test
    void skillLevelShowsNotAvailableForMissingEmptyOrUnknownKey()
    {
        // The three keys are a missing argument, which the parser passes as null, an empty one and
        // an unknown one.
        assertEquals("N/A N/A N/A", fill("%levelz:skill_level% %levelz:skill_level % %levelz:skill_level fishing%", STEVE));
    }

    @Test
    void skillLevelShowsZeroWhileNoSkillsAreLoaded()
    {
        LevelManager.SKILLS.clear();
        assertEquals("0", fill("%levelz:skill_level mining%", STEVE));
    }
}
