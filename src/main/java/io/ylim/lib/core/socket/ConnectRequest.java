/*
 * Builder of the connection settings CoreSingle reads: the URL, the delay in milliseconds before
 * each reconnect attempt, and the maximum number of attempts. These default to 3000 ms and 5.
 */
package io.ylim.lib.core.socket;

/**
 * 连接参数
 */
public class ConnectRequest {

    private String url;

    //断线后的重连间隔（毫秒）与最多次数
    private long retryDelay = 3000;
    private int maxRetry = 5;

    public static ConnectRequest get() {
        return new ConnectRequest();
    }

    public ConnectRequest url(String url) {
        this.url = url;
        return this;
    }

    /**
     * A max of 0 makes the first drop report GIVE_UP at once, because retryCount 0 already reaches
     * it.
     */
    public ConnectRequest retry(long delay, int max) {
        this.retryDelay = delay;
        this.maxRetry = max;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public int getMaxRetry() {
        return maxRetry;
    }
}
