/*
 * File filter whose rule is fixed by kind. Kind 0 accepts names that pass x3.o_2.g0 with
 * media_codecs and end in .xml. Kinds 1 and 2 accept files whose l3.k_2.e0 result is exactly jpg.
 * Any other kind accepts names ending in .apk.
 */
package app.wallpaper;

import java.io.File;
import java.io.FileFilter;

public final class ResourceFileFilter implements FileFilter {
    public final int kind;

    public ResourceFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0: {
                String name = file.getName();
                p3.j_2.d(name, "getName(...)");
                if (x3.o_2.g0(name, "media_codecs")) {
                    String nameAgain = file.getName();
                    p3.j_2.d(nameAgain, "getName(...)");
                    if (nameAgain.endsWith(".xml")) {
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                p3.j_2.b(file);
                // String.equals is case-sensitive, so an e0 result of JPG is rejected.
                return l3.k_2.e0(file).equals("jpg");
            }
            case 2: {
                p3.j_2.b(file);
                return l3.k_2.e0(file).equals("jpg");
            }
            default: {
                String name = file.getName();
                p3.j_2.d(name, "getName(...)");
                // endsWith is case-sensitive: app.apk passes and APP.APK does not.
                return name.endsWith(".apk");
            }
        }
    }
}
