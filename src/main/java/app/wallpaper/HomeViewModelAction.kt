package app.wallpaper

import app.home.AppsViewModel
import app.home.hidden
import app.home.save
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import app.restriction.RestrictionKind

/**
 * One-argument callbacks of the home screen over its view model; kind picks the body:
 * 0 the kids panel's unlock (AnimatedChildPanel's onParent, given the "unlocked" action: it runs
 * once the PIN is entered), 1 the hidden-apps sheet's choice (the app's id is shown again),
 * 2 the settings' lock-home choice, 3 the settings' restricted-profile choice (the Kids or Elders
 * kind; as the kids panel's own kind buttons do, Kids also blocks the other apps). Kinds 2 and 3
 * change PIN-guarded settings, so they go through the PIN like the kids panel does (the view
 * model is their only capture).
 */
class HomeViewModelAction(@JvmField val vm: AppsViewModel, @JvmField val kind: Int) : o3.c_2 {
    override fun a(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onUnlocked = p1 as () -> Any?
                vm.requireUnlock { onUnlocked() }
            }
            1 -> {
                val store = vm.layoutStore
                store.hidden = store.hidden - (p1 as String)
                store.save()
                vm.updateLists()
            }
            2 -> {
                val locked = p1 as Boolean
                vm.requireUnlock { AppSettings.setHomeLocked(locked) }
            }
            3 -> {
                val restrictionKind = p1 as RestrictionKind
                vm.requireUnlock {
                    KidsRestrictions.setActive(restrictionKind)
                    KidsRestrictions.setBlockOthers(restrictionKind == RestrictionKind.Kids)
                }
            }
            else -> throw IllegalStateException("HomeViewModelAction kind $kind")
        }
        return Unit
    }
}
