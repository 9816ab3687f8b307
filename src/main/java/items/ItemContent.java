package items;

/**
 * Compose's lazy-list item provider as the merged branch AerialTransmitter 8 builds it: the list's item content.
 * AerialTransmitter 8 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class ItemContent {
}
