// Stand-in for LevelZ's per-player level data and its skill registry.
package net.levelz.level;

import java.util.LinkedHashMap;
import java.util.Map;

public class LevelManager
{
    // Skills by id, in the order they were added
    public static final Map<Integer, Skill> SKILLS = new LinkedHashMap<>();

    private final int overallLevel;
    private final int totalLevelExperience;
    private final int nextLevelExperience;
    private final int skillPoints;
    private final Map<Integer, Integer> skillLevels;

    public LevelManager(int overallLevel, int totalLevelExperience, int nextLevelExperience, int skillPoints, Map<Integer, Integer> skillLevels)
    {
        this.overallLevel = overallLevel;
        this.totalLevelExperience = totalLevelExperience;
        this.nextLevelExperience = nextLevelExperience;
        this.skillPoints = skillPoints;
        this.skillLevels = skillLevels;
    }

    public int getOverallLevel()
    {
        return overallLevel;
    }

    public int getSkillLevel(int skillId)
    {
        return skillLevels.getOrDefault(skillId, 0);
    }

    public int getTotalLevelExperience()
    {
        return totalLevelExperience;
    }

    public int getNextLevelExperience()
    {
        return nextLevelExperience;
    }

    public int getSkillPoints()
    {
        return skillPoints;
    }
}
