// Stand-in for the Room open delegate base (library code not available here).
package persistence;

import sqlite.SqlConnection;

public abstract class RoomOpenDelegate {
    public final String identityHash;
    public final int version;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(String identityHash, int version, String legacyIdentityHash) {
        this.identityHash = identityHash;
        this.version = version;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** Creates all tables. */
    public abstract void createAllTables(SqlConnection connection);

    /** Drops all tables. */
    public abstract void dropAllTables(SqlConnection connection);

    /** After create. */
    public abstract void onCreate(SqlConnection connection);

    /** On every open. */
    public abstract void onOpen(SqlConnection connection);

    /** Before migration. */
    public abstract void onPreMigrate(SqlConnection connection);

    /** After migration. */
    public abstract void onPostMigrate(SqlConnection connection);

    public abstract SchemaCheckResult onValidateSchema(SqlConnection connection);
}
