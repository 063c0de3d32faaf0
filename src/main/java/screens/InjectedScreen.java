package screens;

import appdata.AppRepository;

/**
 * A screen that gets the repository by member injection.
 */
public class InjectedScreen {
    public AppRepository repository;
}
