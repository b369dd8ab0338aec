// Stand-in for Placeholder API's context: the player that placeholders are filled for, if any.
package eu.pb4.placeholders.api;

import net.minecraft.class_3222;

public class PlaceholderContext
{
    private final class_3222 player;

    public PlaceholderContext(class_3222 player)
    {
        this.player = player;
    }

    public boolean hasPlayer()
    {
        return player != null;
    }

    public class_3222 player()
    {
        return player;
    }
}
