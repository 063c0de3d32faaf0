/*
 * Immutable value holder that pairs an EPG key with a display name and an optional icon URL.
 * Equality, hashing and the text form all cover the same three fields, so two instances built from
 * equal values compare equal and hash alike.
 */
package com.britetro.maxshowtv.ui.live;

public final class EpgChannelInfo {
    public final String epgKey;
    public final String displayName;
    public final String iconUrl;      // nullable

    public EpgChannelInfo(String epgKey, String displayName, String iconUrl) {
        this.epgKey = epgKey;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EpgChannelInfo)) return false;
        EpgChannelInfo other = (EpgChannelInfo) o;
        // Intrinsics.areEqual counts two nulls as equal, so a null field matches only another
        // null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(epgKey, other.epgKey)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(displayName, other.displayName)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(iconUrl, other.iconUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Only iconUrl is null-checked here, so epgKey and displayName must be non-null for
        // hashing to succeed; iconUrl contributes 0 when absent.
        int result = epgKey.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "EpgChannelInfo(epgKey=" + epgKey + ", displayName=" + displayName + ", iconUrl=" + iconUrl + ")";
    }
}
