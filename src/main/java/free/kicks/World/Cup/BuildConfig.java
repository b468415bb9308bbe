package free.kicks.World.Cup;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
