package backdrop

/**
 * The kind of the selected backdrop source (BackdropManager.getKind()): the live aerial film,
 * a video of the user's, a TV input, or a still (daily photo, photo, gradient).
 */
enum class BackdropKind {
    Aerial,
    Video,
    Source,
    Still,
}
