/*
 * Accepts a file when l3.k_2.e0 of it equals "jpg" and its bare name, from getName, is not in the
 * $skip set.
 */
package app.wallpaper2;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

public final class JpgFileFilter implements FileFilter {
    public final Set $skip;

    public JpgFileFilter(final Set set) {
        this.$skip = set;
    }

    @Override
    public final boolean accept(final File file) {
        p3.j_2.b(file);
        return l3.k_2.e0(file).equals((Object)"jpg") && !this.$skip.contains((Object)file.getName());
    }
}
