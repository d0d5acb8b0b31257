package app.login;

// 资源 ID
public final class ResIdsP {
    public static final int ID = 2131689918;
}
