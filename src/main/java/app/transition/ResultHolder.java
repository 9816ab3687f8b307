package app.transition;

/**
 * The type app.film.ValueGetter's variant 18 casts its action's result to. No code creates a
 * ValueGetter of that variant or such a result, so the type has no known members.
 */
public final class ResultHolder {
}
