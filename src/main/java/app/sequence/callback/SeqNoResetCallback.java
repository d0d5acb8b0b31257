package app.sequence.callback;

/**
 * 重置序号回调
 */
public interface SeqNoResetCallback {

    /**
     * 重置序号 成功
     */
    void onResetSeqNoSuccess();
}
