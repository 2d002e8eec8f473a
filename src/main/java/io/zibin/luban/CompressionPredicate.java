package io.zibin.luban;

/**
 * 压缩过滤
 */
public interface CompressionPredicate {

    /**
     * 为true则进行压缩
     */
    boolean apply(String path);

}
