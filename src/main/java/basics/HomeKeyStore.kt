package basics

/**
 * A value made on first read and kept from then on (emoji.EmojiProcessor.createState builds it;
 * LiquidGlass.emptyState is one, read through getValue()). Every Lazy member is handed to the real
 * kotlin lazy over [initializer].
 */
class HomeKeyStore(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
