// Stand-in for Placeholder API's handler: fills one placeholder; the argument is null where there is none.
package eu.pb4.placeholders.api;

public interface PlaceholderHandler
{
    PlaceholderResult onPlaceholderRequest(PlaceholderContext context, String argument);
}
