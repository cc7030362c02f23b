/*
 * Holds a versioned configuration made of per-package entries, each naming a package and its
 * version and carrying its own hook and redirect lists. The classes contain no logic. Getters
 * return the stored references and setters keep the given ones, so any list is shared between
 * whoever set it and whoever reads it. Fields that are never set stay null or 0.
 */
package lu.torrarix.foza.HookEntity.SampleHookEntity.AppHooker.pathredirect;

import java.util.List;

public class GamesPathRedirectList {
    private List<Gamesinfo> gamesinfo;
    /**
     * Top-level number stored next to the list; nothing in these classes compares it with any
     * pkgVersion.
     */
    private int version;

    /**
     * One entry per package: pkgName and pkgVersion identify it, and the hook and redirect lists
     * hold the rules attached to it.
     */
    public static class Gamesinfo {
        private List<Hook> hook;
        private String pkgName;
        private int pkgVersion;
        private List<Redirect> redirect;

        public List<Hook> getHook() {
            return this.hook;
        }

        public String getPkgName() {
            return this.pkgName;
        }

        public int getPkgVersion() {
            return this.pkgVersion;
        }

        public List<Redirect> getRedirect() {
            return this.redirect;
        }

        public void setHook(List<Hook> hook) {
            this.hook = hook;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public void setPkgVersion(int pkgVersion) {
            this.pkgVersion = pkgVersion;
        }

        public void setRedirect(List<Redirect> redirect) {
            this.redirect = redirect;
        }
    }

    /**
     * A hook rule is only a method-name string plus an integer mode; nothing here interprets or
     * validates either value.
     */
    public static class Hook {
        private String hookmethod;
        private int mode;

        public String getHookmethod() {
            return this.hookmethod;
        }

        public int getMode() {
            return this.mode;
        }

        public void setHookmethod(String hookmethod) {
            this.hookmethod = hookmethod;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * A redirect rule pairs a src string with a dest string, plus integer mode and redirectType
     * values that this class stores without any range check.
     */
    public static class Redirect {
        private String dest;
        private int mode;
        private int redirectType;
        private String src;

        public String getDest() {
            return this.dest;
        }

        public int getMode() {
            return this.mode;
        }

        public int getRedirectType() {
            return this.redirectType;
        }

        public String getSrc() {
            return this.src;
        }

        public void setDest(String dest) {
            this.dest = dest;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    public List<Gamesinfo> getGamesinfo() {
        return this.gamesinfo;
    }

    public int getVersion() {
        return this.version;
    }

    public void setGamesinfo(List<Gamesinfo> gamesinfo) {
        this.gamesinfo = gamesinfo;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
