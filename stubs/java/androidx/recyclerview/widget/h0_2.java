// Stand-in for the Room open delegate base (library code not available here).
package androidx.recyclerview.widget;

import persistence.SchemaCheckResult;
import sqlite.SqlConnection;

public abstract class h0_2 {
    public final String identityHash;
    public final int version;
    public final String legacyIdentityHash;

    public h0_2(String identityHash, int version, String legacyIdentityHash) {
        this.identityHash = identityHash;
        this.version = version;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** Creates all tables. */
    public abstract void a(SqlConnection connection);

    /** Drops all tables. */
    public abstract void c(SqlConnection connection);

    /** After create. */
    public abstract void r(SqlConnection connection);

    /** On every open. */
    public abstract void s(SqlConnection connection);

    /** Before migration. */
    public abstract void u(SqlConnection connection);

    /** After migration. */
    public abstract void t(SqlConnection connection);

    public abstract SchemaCheckResult v(SqlConnection connection);
}
