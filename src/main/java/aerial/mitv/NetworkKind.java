package aerial.mitv;

/**
 * Connection kind carried by NetworkStatus.
 */
public enum NetworkKind {
    Wifi,
    Ethernet,
    Offline;
}
