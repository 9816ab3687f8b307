package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to a change of a setting the home lists depend on (StatusRefresher cases 1 to 8, [kind]
 * 0 to 7): the visible, hidden and folder lists are computed again.
 */
class SettingsCollector(private val viewModel: AppsViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        viewModel.updateLists()
    }
}
