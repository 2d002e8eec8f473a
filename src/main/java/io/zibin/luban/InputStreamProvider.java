/*
 * Supplies an input as a newly opened stream plus its path.
 */
package io.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

/**
 * 可以返回InputStream输入流的接口
 */
public interface InputStreamProvider {

    InputStream open() throws IOException;

    String getPath();
}
