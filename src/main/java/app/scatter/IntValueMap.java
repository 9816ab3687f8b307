package app.scatter;

import java.util.Arrays;

/**
 * Object keys with int values, as the merged Compose branch app.aerial.BitmapLoader 0 keeps the
 * recorded reads: indexOf gives a key's index into values (-1 when absent), set stores a value.
 */
public final class IntValueMap {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    private int size;

    public int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (this.keys[i] == null ? key == null : this.keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public void set(int value, Object key) {
        int index = indexOf(key);
        if (index < 0) {
            if (this.size == this.keys.length) {
                this.keys = Arrays.copyOf(this.keys, this.size * 2);
                this.values = Arrays.copyOf(this.values, this.size * 2);
            }
            index = this.size++;
            this.keys[index] = key;
        }
        this.values[index] = value;
    }
}
