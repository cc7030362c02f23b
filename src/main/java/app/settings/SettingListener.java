package app.settings;

/**
 * The listener type that BaseSettingHelper subclasses name; it declares no methods.
 */
public interface SettingListener {
}
