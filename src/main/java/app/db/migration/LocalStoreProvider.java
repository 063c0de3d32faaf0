/*
 * Supplies one value per get() call, chosen by kind. Kind 0 builds a new RoomLocalStore around the
 * AppDatabase from the wrapped provider, so each call yields a fresh store. Kind 1 passes through
 * a DataRepository, and any other kind passes through a RoomLocalStore; both reject null with a
 * NullPointerException. A provider value of the wrong type fails with a ClassCastException at the
 * cast.
 */
package app.db.migration;

import com.britetro.maxshowtv.data.local.db.AppDatabase;

import data.DataRepository;

import inject.ValueFactory;

import modules.AppModule;

import providers.ValueProvider;

public final class LocalStoreProvider implements ValueFactory {
    public final int kind;
    public final ValueProvider provider;

    public LocalStoreProvider(AppModule module, ValueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new RoomLocalStore((AppDatabase) provider.get());
            case 1: {
                DataRepository value = (DataRepository) provider.get();
                if (value == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return value;
            }
            default: {
                RoomLocalStore value = (RoomLocalStore) provider.get();
                if (value == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return value;
            }
        }
    }

    /**
     * Fixes kind at 0, so get() always takes the RoomLocalStore-building branch.
     */
    public LocalStoreProvider(ValueProvider provider) {
        this.kind = 0;
        this.provider = provider;
    }
}
