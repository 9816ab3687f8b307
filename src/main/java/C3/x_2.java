package C3;

/**
 * kotlinx.coroutines.flow.SharedFlow under the R8 name SleepTimerContent (the screensaver router)
 * casts the screensaver's skip events to (A.I_2.j_3): the flow the photo, film and playlist
 * screensavers collect to move on. Implementations are real SharedFlows.
 */
public interface x_2 extends kotlinx.coroutines.flow.SharedFlow {
}
