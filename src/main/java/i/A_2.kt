package i

/**
 * The marker BackgroundRefreshJob.stream makes once and hands with every value to its owner's
 * handle: an object compared by identity only.
 */
class A_2
