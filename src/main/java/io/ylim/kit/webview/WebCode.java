package io.ylim.kit.webview;

/**
 * H5业务中定义的请求回调识别码
 */
public interface WebCode {

    /**
     * 文件选择器错误回调
     */
    int PICKER_ERROR = -2;
}
