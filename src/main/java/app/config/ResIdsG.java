package app.config;

// 资源 ID
public final class ResIdsG {
    public static final int ID = 2131623982;
}
