/*
 * A value type for a named group of app entries, identified by an id. copy builds a changed
 * instance that keeps the id, and equals and hashCode compare id, name and app list by value.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Folder {
    public final String id;
    public final String name;
    public final List<String> apps;

    public Folder(String id, String name, List apps) {
        this.id = id;
        this.name = name;
        this.apps = apps;
    }

    // Bit 2 of the mask keeps the current name, bit 4 keeps the current apps.
    public static Folder copy(Folder folder, String name, ArrayList arrayList, int i) {
        // The mask chooses between the folder's values and the arguments. The id is never
        // replaced.
        List list = arrayList;
        String str = folder.id;
        if ((i & 2) != 0) {
            name = folder.name;
        }
        // Worked cases: with mask 6 both the name and the apps are kept, giving a folder equal to
        // the original. With mask 0, both given values are used, and a null arrayList would become
        // the apps.
        List apps = (i & 4) != 0 ? folder.apps : list;
        return new Folder(str, name, apps);
    }

    /**
     * The key is the id with a folder: prefix, so id 7 gives folder:7.
     */
    public final String getKey() {
        return "folder:" + this.id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Folder)) {
            return false;
        }
        Folder other = (Folder) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apps, other.apps)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This uses the same three fields as equals, so equal folders hash alike. It requires id,
        // name and apps to be non-null.
        int hc2 = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        return this.apps.hashCode() + hc2;
    }

    @Override
    public final String toString() {
        return "Folder(id=" + this.id + ", name=" + this.name + ", apps=" + this.apps + ")";
    }
}
