// Stand-in for LevelZ's access to a player's level data.
package net.levelz.access;

import net.levelz.level.LevelManager;

public interface LevelManagerAccess
{
    LevelManager getLevelManager();
}
