/*
 * A fixed set of category looks, each pairing a gradient start color and end color with the
 * IconKind drawn for that category.
 */
package app.launcher;

import ui.IconKind;

public enum CategoryStyle {
    Settings(4287532691L, 4282927178L, IconKind.Gear),
    Photos(4294947648L, 4294925882L, IconKind.Photo),
    Media(4282006076L, 4279308563L, IconKind.Play),
    Store(4282429695L, 4278869976L, IconKind.Bag),
    Weather(4284139770L, 4280053718L, IconKind.CloudSun),
    Calendar(4294929246L, 4291832350L, IconKind.Calendar),
    Cast(4287532287L, 4282860752L, IconKind.Cast),
    Security(4282308986L, 4279470663L, IconKind.Shield),
    Browser(4284797695L, 4278877162L, IconKind.Globe),
    Home(4286413567L, 4281742499L, IconKind.Home),
    Kids(4294938545L, 4292887931L, IconKind.Kids);

    public final IconKind icon;
    public final int gradientStart;
    public final int gradientEnd;

    // Colors are given as unsigned ARGB values and stored as ints.
    CategoryStyle(long start, long end, IconKind icon) {
        this.icon = icon;
        // The (int) cast keeps the low 32 bits unchanged, so any constant with a high alpha byte
        // exceeds Integer.MAX_VALUE and is stored as a negative int with the same ARGB bit
        // pattern.
        this.gradientStart = (int) start;
        this.gradientEnd = (int) end;
    }
}
