package app.config;

// 资源 ID
public final class ResIdsD {
    public static final int ID = 2131165307;
}
