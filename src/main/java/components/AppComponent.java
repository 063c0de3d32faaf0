/*
 * Holds the shared view-model factory and gives it to screens. injectDependencies assigns the
 * factory by reflection to a public field named viewModelFactory, so a screen must be injected
 * before its createViewModel reads that field.
 */
package components;

import java.lang.reflect.Field;

import factory.ViewModelProviderFactory;
import inject.MemberInjector;
import manager.DataManager;
import providers.ValueProvider;

/**
 * The app-wide object graph. injectDependencies fills a screen's public viewModelFactory field.
 */
public class AppComponent implements MemberInjector {
    public final ViewModelProviderFactory viewModelFactory;
    public final ValueProvider repositoryProvider;

    public AppComponent(DataManager dataManager, ViewModelProviderFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
        // The data manager is exposed only through this provider lambda, which returns the same
        // instance on each call.
        this.repositoryProvider = () -> dataManager;
    }

    @Override
    public void injectDependencies(Object instance) {
        try {
            // getField finds only public fields, inherited ones included, so a non-public
            // viewModelFactory is treated as absent.
            Field field = instance.getClass().getField("viewModelFactory");
            field.set(instance, viewModelFactory);
        } catch (NoSuchFieldException e) {
            // Screens without a view-model factory need nothing injected.
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
