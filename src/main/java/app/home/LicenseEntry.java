package app.home;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseEntry {
    public final String copyright;
    public final String license;
    public final String name;
    public final String text;

    public LicenseEntry(String name, String copyright, String license, String text) {
        this.name = name;
        this.copyright = copyright;
        this.license = license;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LicenseEntry)) {
            return false;
        }
        LicenseEntry licenseEntry = (LicenseEntry) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so equals alone
        // tolerates null fields.
        return Intrinsics.areEqual(this.name, licenseEntry.name) && Intrinsics.areEqual(this.copyright, licenseEntry.copyright) && Intrinsics.areEqual(this.license, licenseEntry.license) && Intrinsics.areEqual(this.text, licenseEntry.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode() + (((this.name.hashCode() * 31 + this.copyright.hashCode()) * 31 + this.license.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LicenseEntry(name=");
        sb.append(this.name);
        sb.append(", copyright=");
        sb.append(this.copyright);
        sb.append(", license=");
        sb.append(this.license);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(")");
        return sb.toString();
    }
}
