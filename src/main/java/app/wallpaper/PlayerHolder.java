package app.wallpaper;

/**
 * A static holder whose instance and player both stay null until assigned.
 */
public final class PlayerHolder {
    public static PlayerHolder instance;
    public q1.q_2 player;
}
