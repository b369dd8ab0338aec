/*
 * Registers five text placeholders under the levelz namespace with the Placeholder API when the
 * mod initializes, each reporting one LevelZ statistic for the player in the placeholder context.
 * Each handler first turns away contexts without a player, then calls one private getter. That
 * getter asks getLevelManager for the player's LevelManager, reads one number and returns it as
 * literal text. The getters catch every exception: a missing manager or a failure becomes "0", and
 * only the skill_level path can also give "N/A".
 */
package com.calreren.levelzplaceholder;

import eu.pb4.placeholders.api.PlaceholderResult;
import eu.pb4.placeholders.api.Placeholders;

import net.fabricmc.api.ModInitializer;
import net.levelz.access.LevelManagerAccess;
import net.levelz.level.LevelManager;
import net.levelz.level.Skill;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LevelzPlaceholder implements ModInitializer 
{

    public static final String MOD_ID = "levelz-placeholder";
    /**
     * Named after MOD_ID and shared by every getter for start-up info, debug notes on misses and
     * error logs with stack traces.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() 
    {
        LOGGER.info("Initializing LevelZ Placeholder API");
        
        // Each lambda gets the parse context and an optional argument string; only skill_level
        // reads the argument.
        Placeholders.register(
            class_2960.method_60655("levelz", "level"),
            (ctx, arg) -> 
            {
                // A context with no player gets an invalid result rather than "0", so it stays
                // distinct from a player whose value really is zero.
                if (!ctx.hasPlayer()) 
                    return PlaceholderResult.invalid("No player!");
                
                return getOverallLevel(ctx.player());
            }
        );

        Placeholders.register(
            class_2960.method_60655("levelz", "skill_level"),
            (ctx, arg) -> 
            {
                if (!ctx.hasPlayer()) 
                    return PlaceholderResult.invalid("No player!");
                
                // The skill name comes only from the argument, for example "mining". Without one
                // there is nothing to search for, so "N/A" is returned without touching LevelZ.
                if (arg == null || arg.isEmpty()) 
                    return PlaceholderResult.value(class_2561.method_43470("N/A"));
                
                return getSkillLevel(ctx.player(), arg);
            }
        );

        Placeholders.register(
            class_2960.method_60655("levelz", "xp"),
            (ctx, arg) -> 
            {
                if (!ctx.hasPlayer()) 
                    return PlaceholderResult.invalid("No player!");
                
                return getTotalExperience(ctx.player());
            }
        );

        Placeholders.register(
            class_2960.method_60655("levelz", "xp_to_next"),
            (ctx, arg) -> 
            {
                if (!ctx.hasPlayer()) 
                    return PlaceholderResult.invalid("No player!");
                
                return getExperienceToNextLevel(ctx.player());
            }
        );

        Placeholders.register(
            class_2960.method_60655("levelz", "skill_points"),
            (ctx, arg) -> 
            {
                if (!ctx.hasPlayer()) 
                    return PlaceholderResult.invalid("No player!");
                
                return getSkillPoints(ctx.player());
            }
        );

        LOGGER.info("Registered LevelZ placeholders");
    }
    
    /**
     * Gives "0" both when no manager is found and when any call throws, so a failed lookup looks
     * like a fresh player; only the thrown case is logged, with the player's name.
     */
    private PlaceholderResult getOverallLevel(class_3222 player)
    {
        try 
        {
            LevelManager levelManager = getLevelManager(player);
            if (levelManager == null) 
                return PlaceholderResult.value(class_2561.method_43470("0"));
            
            int level = levelManager.getOverallLevel();
            return PlaceholderResult.value(class_2561.method_43470(String.valueOf(level)));
        } 
        catch (Exception e) 
        {
            LOGGER.error("Failed to get overall level for player {}", player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("0"));
        }
    }
    
    private PlaceholderResult getSkillLevel(class_3222 player, String skillKey) 
    {
        try 
        {
            LevelManager levelManager = getLevelManager(player);
            if (levelManager == null) 
                return PlaceholderResult.value(class_2561.method_43470("0"));
            
            // With the static skill registry null or empty, every key would fall through to "N/A".
            // This case returns "0" and logs only at debug level.
            if (LevelManager.SKILLS == null || LevelManager.SKILLS.isEmpty()) 
            {
                LOGGER.debug("Skill registry not loaded yet for player {}", player.method_5477().getString());
                return PlaceholderResult.value(class_2561.method_43470("0"));
            }
            
            // Try to find skill by key (case-insensitive)
            for (Skill skill : LevelManager.SKILLS.values()) 
            {
                // Null skills and null keys are skipped, and the first match wins. If keys
                // "Mining" and "mining" both exist, the iteration order of SKILLS.values() decides
                // which one is used. The skill is matched by key, but its level is read by id.
                if (skill != null && skill.getKey() != null && skill.getKey().equalsIgnoreCase(skillKey)) 
                {
                    int level = levelManager.getSkillLevel(skill.getId());
                    return PlaceholderResult.value(class_2561.method_43470(String.valueOf(level)));
                }
            }
            
            // An unknown key gives "N/A", which keeps it apart from the "0" used for missing data
            // or errors.
            LOGGER.debug("Skill '{}' not found for player {}", skillKey, player.method_5477().getString());
            return PlaceholderResult.value(class_2561.method_43470("N/A"));
        }         
        catch (Exception e) 
        {
            LOGGER.error("Failed to get skill level '{}' for player {}", skillKey, player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("0"));
        }
    }
    
    private PlaceholderResult getTotalExperience(class_3222 player) 
    {
        try 
        {
            LevelManager levelManager = getLevelManager(player);
            if (levelManager == null) 
                return PlaceholderResult.value(class_2561.method_43470("0"));
            
            int xp = levelManager.getTotalLevelExperience();
            return PlaceholderResult.value(class_2561.method_43470(String.valueOf(xp)));
        } 
        catch (Exception e) 
        {
            LOGGER.error("Failed to get total experience for player {}", player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("0"));
        }
    }
    
    private PlaceholderResult getExperienceToNextLevel(class_3222 player) 
    {
        try 
        {
            LevelManager levelManager = getLevelManager(player);
            if (levelManager == null) 
                return PlaceholderResult.value(class_2561.method_43470("0"));
            
            // The value of getNextLevelExperience is shown exactly as returned, with nothing
            // subtracted from it.
            int xp = levelManager.getNextLevelExperience();
            return PlaceholderResult.value(class_2561.method_43470(String.valueOf(xp)));
        }         
        catch (Exception e) 
        {
            LOGGER.error("Failed to get experience to next level for player {}", player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("0"));
        }
    }
    
    private PlaceholderResult getSkillPoints(class_3222 player) 
    {
        try 
        {
            LevelManager levelManager = getLevelManager(player);
            if (levelManager == null) 
                return PlaceholderResult.value(class_2561.method_43470("0"));
            
            int points = levelManager.getSkillPoints();
            return PlaceholderResult.value(class_2561.method_43470(String.valueOf(points)));
        }         
        catch (Exception e) 
        {
            LOGGER.error("Failed to get skill points for player {}", player.method_5477().getString(), e);
            return PlaceholderResult.value(class_2561.method_43470("0"));
        }
    }
    
    /**
     * Returns null instead of throwing when the cast to LevelManagerAccess or its accessor fails,
     * for example with a ClassCastException if the player does not implement it. Every getter maps
     * that null to "0".
     */
    private LevelManager getLevelManager(class_3222 player) 
    {
		try 
		{
			return ((LevelManagerAccess) player).getLevelManager();
		} 
		catch (Exception e) 
		{
			// Logged at debug level only, because the calling getter already covers this case with
			// its "0" result.
			LOGGER.debug("Failed to get LevelManager for player {} (LevelZ may not be loaded)", player.method_5477().getString());
			return null;
		}
    }
}
