package appdata;

import data.DataRepository;

/**
 * What the injector hands to an InjectedScreen; manager.DataManager is the one implementation.
 */
public class AppRepository extends DataRepository {
}
