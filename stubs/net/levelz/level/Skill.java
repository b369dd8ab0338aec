// Stand-in for a LevelZ skill.
package net.levelz.level;

public class Skill
{
    private final int id;
    private final String key;

    public Skill(int id, String key)
    {
        this.id = id;
        this.key = key;
    }

    public int getId()
    {
        return id;
    }

    public String getKey()
    {
        return key;
    }
}
