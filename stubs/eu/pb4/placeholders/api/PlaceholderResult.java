// Stand-in for Placeholder API's result: a text, or invalid, which leaves the placeholder unfilled.
package eu.pb4.placeholders.api;

import net.minecraft.class_2561;

public class PlaceholderResult
{
    final class_2561 text;

    private PlaceholderResult(class_2561 text)
    {
        this.text = text;
    }

    public static PlaceholderResult value(class_2561 text)
    {
        return new PlaceholderResult(text);
    }

    public static PlaceholderResult invalid(String reason)
    {
        return new PlaceholderResult(null);
    }
}
