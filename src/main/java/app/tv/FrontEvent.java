/*
 * Holds one foreground event: a package, a class name, a timestamp and a closed flag. Equality
 * covers all four fields, and withClosed copies an event with only the flag changed.
 */
package app.tv;

import app.aerial.ComposeRuntime;
import p3.Intrinsics;
import k1.DebugLog;

public final class FrontEvent {
    public final String pkg;
    public final String cls;
    public final long at;
    public final boolean closed;

    public FrontEvent(String pkg, String cls, long at, boolean closed) {
        Intrinsics.checkNotNullParameter(cls, "cls");
        this.pkg = pkg;
        this.cls = cls;
        this.at = at;
        this.closed = closed;
    }

    /**
     * Builds a new event with the same pkg, cls and at but with closed set to z. The original is
     * left unchanged because every field is final.
     */
    public static FrontEvent withClosed(FrontEvent frontEvent, boolean z) {
        String str = frontEvent.pkg;
        String str2 = frontEvent.cls;
        long j = frontEvent.at;
        frontEvent.getClass();
        Intrinsics.checkNotNullParameter(str2, "cls");
        return new FrontEvent(str, str2, j, z);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FrontEvent) {
                FrontEvent frontEvent = (FrontEvent) obj;
                // Equal only when package, class, timestamp and closed flag all match, so the same
                // class seen at two different times counts as two distinct events.
                if (this.pkg.equals(frontEvent.pkg) && Intrinsics.areEqual(this.cls, frontEvent.cls) && this.at == frontEvent.at && this.closed == frontEvent.closed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashCombine = DebugLog.hashCombine(this.pkg.hashCode() * 31, 31, this.cls);
        long j = this.at;
        // The long timestamp is folded to an int by XORing its high and low halves, and the flag
        // adds 1231 or 1237, the same values Boolean.hashCode uses.
        return ((iHashCombine + ((int) (j ^ (j >>> 32)))) * 31) + (this.closed ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sbBeginString2 = ComposeRuntime.beginString2("Front(pkg=", this.pkg, ", cls=", this.cls, ", at=");
        sbBeginString2.append(this.at);
        sbBeginString2.append(", closed=");
        sbBeginString2.append(this.closed);
        sbBeginString2.append(")");
        return sbBeginString2.toString();
    }
}
