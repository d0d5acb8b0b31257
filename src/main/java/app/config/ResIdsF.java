package app.config;

// 资源 ID
public final class ResIdsF {
    public static final int ID = 2131427526;
}
