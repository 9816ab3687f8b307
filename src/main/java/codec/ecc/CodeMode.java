/*
 * Holds a version and a mode number and converts selected modes to fixed int codes.
 */
package codec.ecc;

public final class CodeMode {
    public final int mode;
    public final int version;

    public CodeMode(int version, int mode) {
        this.version = version;
        this.mode = mode;
    }

    /**
     * Mode 2 maps to 10, 5 to 11, 29 to 12, 42 to 16, 22 to 0x40000000 and 23 to 15. Every other
     * mode returns 0.
     */
    public final int codeValue() {
        int mode = this.mode;
        if (mode != 2) {
            if (mode != 5) {
                if (mode != 29) {
                    if (mode != 42) {
                        if (mode != 22) {
                            if (mode == 23) {
                                return 15;
                            }
                            return 0;
                        }
                        return 0x40000000;
                    }
                    return 16;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }
}
