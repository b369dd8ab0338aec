// Stand-in for Minecraft's server player, with the LevelZ data that LevelZ attaches to it.
package net.minecraft;

import net.levelz.access.LevelManagerAccess;
import net.levelz.level.LevelManager;

public class class_3222 implements LevelManagerAccess
{
    private final String name;
    private final LevelManager levelManager;

    public class_3222(String name, LevelManager levelManager)
    {
        this.name = name;
        this.levelManager = levelManager;
    }

    public class_2561 method_5477()
    {
        return class_2561.method_43470(name);
    }

    @Override
    public LevelManager getLevelManager()
    {
        return levelManager;
    }
}
