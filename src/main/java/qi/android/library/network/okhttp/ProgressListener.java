package qi.android.library.network.okhttp;

/**
 * 进度监听器
 */
public interface ProgressListener {

    /**
     * 进度回调
     *
     * @param progress      当前进度
     * @param contentLength 数据总长度
     * @param isFinish      是否完成
     */
    void onProgress(long progress, long contentLength, boolean isFinish);
}
