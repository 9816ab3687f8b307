package picker

/** An item the user picked in a chooser. */
class PickedItem
