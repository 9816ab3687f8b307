package items;

import keys.KeyIndexMap;

/**
 * Compose's lazy-list item provider as the merged branch AerialTransmitter 8 builds it: the provider made from
 * the content, scope and key map.
 * AerialTransmitter 8 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class ItemFactory {
    public final ItemProvider provider;
    public final ItemContent content;
    public final ItemScope scope;
    public final KeyIndexMap keys;

    public ItemFactory(ItemProvider provider, ItemContent content, ItemScope scope, KeyIndexMap keys) {
        this.provider = provider;
        this.content = content;
        this.scope = scope;
        this.keys = keys;
    }
}
