// Stand-in for Placeholder API's registry, and the parsing that a mod showing placeholders calls.
package eu.pb4.placeholders.api;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Placeholders
{
    // %namespace:path% or %namespace:path argument%, the argument being all after the first space
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%\\s:]+):([^%\\s]+)(?: ([^%]*))?%");
    private static final Map<class_2960, PlaceholderHandler> HANDLERS = new HashMap<>();

    public static void register(class_2960 identifier, PlaceholderHandler handler)
    {
        HANDLERS.put(identifier, handler);
    }

    // An invalid result, or a placeholder that nobody registered, leaves its text as it was.
    public static class_2561 parseText(class_2561 text, PlaceholderContext context)
    {
        String filled = PLACEHOLDER.matcher(text.getString()).replaceAll(match ->
        {
            PlaceholderHandler handler = HANDLERS.get(class_2960.method_60655(match.group(1), match.group(2)));
            PlaceholderResult result = handler == null ? null : handler.onPlaceholderRequest(context, match.group(3));
            return Matcher.quoteReplacement(result == null || result.text == null ? match.group() : result.text.getString());
        });
        return class_2561.method_43470(filled);
    }
}
