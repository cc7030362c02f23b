package archive.model.info;

/**
 * The game tool's plugin information, as GamePluginLauncher holds it.
 */
public class ArchiveInfo {
}
