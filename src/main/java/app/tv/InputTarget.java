package app.tv;

public final class InputTarget {
    public final String input;
    public final int address;

    public InputTarget(String input, int address) {
        this.input = input;
        this.address = address;
    }

    public final boolean equals(Object obj) {
        if (this == obj || ((obj instanceof InputTarget) && p3.j_2.a(this.input, ((InputTarget) obj).input) && this.address == ((InputTarget) obj).address)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return (this.input.hashCode() * 31) + this.address;
    }

    public final String toString() {
        return "Target(input=" + this.input + ", address=" + this.address + ")";
    }
}
