/*
 * Lists six input sources: Hdmi, DisplayPort, Tuner, Av, Usb and Other.
 */
package aerial.mitv;

public enum InputSource {
    Hdmi,
    DisplayPort,
    Tuner,
    Av,
    Usb,
    Other;
}
