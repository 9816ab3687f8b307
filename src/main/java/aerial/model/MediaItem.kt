package aerial.model

/**
 * A media item as PressableRenderer's item card (kind 1) shows it: its title under a thumbnail.
 * No caller builds one, so it holds only the title the card reads.
 */
class MediaItem(val title: String)
