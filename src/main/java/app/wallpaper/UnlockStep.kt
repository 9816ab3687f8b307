package app.wallpaper

/** The PIN entry mode under the name the home code uses (PinMode). */
typealias UnlockStep = PinMode
