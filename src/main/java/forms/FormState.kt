package forms

import androidx.compose.runtime.mutableStateMapOf

/** The values of a form's fields by field name, as the user edits them. */
class FormState {
    val values = mutableStateMapOf<String, Any?>()

    /** The current values in field order, for example {"name": "Mail"} for the rename form. */
    fun snapshot(): LinkedHashMap<String, Any?> = LinkedHashMap(values)
}
