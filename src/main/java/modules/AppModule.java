package modules;

/**
 * The app's DI module; QuickPlayerApp builds the objects it stands for.
 */
public class AppModule {
}
