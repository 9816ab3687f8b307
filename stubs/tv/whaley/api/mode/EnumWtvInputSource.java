// Stand-in for the Whaley TV firmware's input source enum (tv.whaley.api), reached by reflection
// from aerial.mitv.CecMonitor. Constants 4 to 6 are HDMI 1 to 3, as CecMonitor reads them.
package tv.whaley.api.mode;

public enum EnumWtvInputSource {
    ATV, DTV, AV, YPBPR, HDMI1, HDMI2, HDMI3, VGA
}
