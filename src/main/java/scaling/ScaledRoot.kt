package scaling

/** MainActivity's name for the 2x canvas root that holds the ComposeView. */
typealias ScaledRoot = app.film.FilmsLayout
