/*
 * Lists the 42 icon identifiers passed through IconContent to SymbolIcons.Icon. Each constant's
 * ordinal follows its position, so inserting one mid-list shifts every later ordinal.
 */
package ui;

public enum IconKind {
   Folder, Pencil, Wifi, Bluetooth, Ethernet, Offline, Gear, Input, Speaker, SpeakerMuted, Switches,
   EyeSlash, Move, Info, Trash, ChevronRight, ChevronLeft, Check, Hdmi, Antenna, Av, Sun, Photo, Play,
   Bag, CloudSun, Calendar, Cast, Shield, Globe, Moon, Cloud, CloudRain, CloudSnow, CloudFog, CloudBolt,
   Download, Power, Usb, Home, Kids, Mic
}
