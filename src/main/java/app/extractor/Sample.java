/*
 * Holds one tracker sample: its arrival index, its weight and its value.
 */
package app.extractor;

public final class Sample {
    public int index;
    public int weight;
    public float value;
}
