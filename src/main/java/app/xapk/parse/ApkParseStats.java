package app.xapk.parse;

/**
 * A plain .apk file found on storage; the package manager reads its package, label and version.
 */
public class ApkParseStats extends ParseStats {
}
