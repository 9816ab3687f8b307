package A

import app.restriction.KidsRestrictions

/**
 * No-argument click and back actions, merged into one class; kind picks the body: 14/15 block or
 * allow the apps outside the kids list (ListItemCallback), 17 the kids panel's empty action
 * (HomeScreenKt), 18/19/20/23 grant 30, 60, the rest of the day or 15 minutes (SleepTimerContent),
 * 21 clears the chosen kids apps (the kids panel's reset button), 22 the child panel's Back,
 * which only swallows the key while the panel shows.
 */
class J_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            14 -> KidsRestrictions.setBlockOthers(true)
            15 -> KidsRestrictions.setBlockOthers(false)
            17, 22 -> {}
            18 -> KidsRestrictions.grantTime(30)
            19 -> KidsRestrictions.grantTime(60)
            20 -> KidsRestrictions.grantTime(null)
            21 -> KidsRestrictions.setAllowed(emptyList<String>())
            23 -> KidsRestrictions.grantTime(15)
            else -> throw IllegalStateException("A.J_2 kind $kind")
        }
        return Unit
    }
}
